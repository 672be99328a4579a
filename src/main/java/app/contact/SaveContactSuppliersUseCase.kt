/*
 * Refreshes the local supplier store from the remote source without returning data. The remote
 * list goes to SaveSuppliersFunction, and the Completable finishes when that save finishes. It
 * fails if either the fetch or the save fails, and local data is not read first.
 */
package app.contact

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import javax.inject.Inject
import io.reactivex.Completable

class SaveContactSuppliersUseCase @Inject constructor(
        val remoteDataStore: ContactRemoteDataStore,
        val localDataStore: ContactLocalDataStore,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseCompletable(params: Unit?): Completable {
        return remoteDataStore.contactSuppliers.flatMapCompletable(SaveSuppliersFunction(this))
    }
}
