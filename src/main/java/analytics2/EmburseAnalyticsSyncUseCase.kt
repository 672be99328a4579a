/*
 * Resends locally stored analytics events when the device is online. It reads all unsent events,
 * clears the store, then sends them, storing them again if the send fails. Any error in the chain
 * is swallowed by onErrorComplete, so callers never see this use case fail.
 */
package analytics2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository
import io.reactivex.Completable
import logging.Logger
import javax.inject.Inject

class EmburseAnalyticsSyncUseCase @Inject internal constructor(
        private val remoteRepository: EmburseAnalyticsRemoteRepository,
        private val localRepository: EmburseAnalyticsLocalRepository,
        private val remoteDataStore: RemoteDataStore,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Unit?): Completable {
        // Offline, the stored events are not read and stay in place for the next sync.
        if (!remoteDataStore.hasInternetConnection()) {
            Logger.log("EmburseAnalytics - SyncEvents - No Internet Connection -> Wont perform")
            return Completable.complete()
        }
    return localRepository.getAllUnsentEvents()
        .flatMapCompletable { unsavedList ->
            when {
                // An empty store completes without deleting or sending anything.
                unsavedList.isEmpty() -> {
                    Logger.log("EmburseAnalytics - SyncEvents - Empty list")
                    Completable.complete()
                }
                else -> {
                    // `listOf(unsavedList)` wraps the whole list as a single batch. For example,
                    // 40 stored events give one send of 40, not 40 sends.
                    Logger.log("EmburseAnalytics - SyncEvents - Unsaved List has ${unsavedList.size} elements")
                    // Stored events are removed first; a batch that fails to send is stored again
                    localRepository.deleteAllUnsentEvents()
                        .andThen(Completable.merge(listOf(unsavedList).map { batch ->
                            remoteRepository.send(batch)
                                .onErrorResumeNext { localRepository.save(batch) }
                        }))
                }
            }
        }
        .onErrorComplete()
    }
}
