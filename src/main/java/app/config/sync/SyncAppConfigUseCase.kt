/*
 * Fetches the app configuration from the remote store and saves it locally, as a Completable use
 * case run on the given executor threads.
 */
package app.config.sync

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigRemoteDataStore
import javax.inject.Inject
import io.reactivex.Completable

class SyncAppConfigUseCase @Inject constructor(
    private val appConfigRemoteDataStore: AppConfigRemoteDataStore,
    private val appConfigLocalDataStore: AppConfigLocalDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit?>(threadExecutor, postExecutionThread) {

    /**
     * Saving starts only after the remote get emits, and an error from either step ends the
     * Completable with that error.
     */
    override fun buildUseCaseCompletable(params: Unit?): Completable =
        appConfigRemoteDataStore.get().flatMapCompletable(appConfigLocalDataStore::save)
}
