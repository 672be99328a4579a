/*
 * Lists every country code for which some supplier has contact details. It reads the local
 * supplier store and fetches and saves the remote list only if the local one is empty. It then
 * reduces the suppliers to distinct codes through CountryCodeMapper and takes no parameters.
 */
package app.contact

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import io.reactivex.Single
import javax.inject.Inject

class GetCountryCodesUseCase @Inject constructor(
        val remoteDataStore: ContactRemoteDataStore,
        val localDataStore: ContactLocalDataStore,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<String>, Unit>(threadExecutor, postExecutionThread) {

    public override fun buildUseCaseSingle(params: Unit?): Single<List<String>> {
        return localDataStore.contactSuppliers
                .flatMap(FetchSuppliersIfEmptyFunction(this))
                .map<List<String>>(CountryCodeMapper)
    }
}
