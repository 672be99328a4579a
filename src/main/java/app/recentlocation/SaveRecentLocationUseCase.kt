/*
 * Puts a chosen location at the front of the recent-search history for its search type, keeping at
 * most one earlier search behind it. It reads the stored list, sorts and maps it, returns without
 * saving when the place is already first, and otherwise saves a rebuilt list.
 */
package app.recentlocation

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchRepository
import javax.inject.Inject
import io.reactivex.Completable

class SaveRecentLocationUseCase @Inject constructor(
    private val repository: RecentLocationSearchRepository,
    private val mapper: RecentLocationMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<RecentLocationItem>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: RecentLocationItem?): Completable {
        // A null argument throws NullPointerException here, before the repository is queried.
        params!! // callers always pass the location to save
        return repository.getBySearchType(params.searchLocationType)
            .flatMapCompletable { recentLocationSearchs ->
                val recentLocationSearchsMapped =
                    mapper.toRecentLocationItems(recentLocationSearchs).toMutableList()
                val mutableRecentLocationList = mutableListOf<RecentLocationItem>()
                // indexOfFirst gives -1 when the place is not stored yet, otherwise its position
                // in the index-sorted list.
                val indexFound =
                    recentLocationSearchsMapped.indexOfFirst { recentModel -> recentModel.placeId == params.placeId }
                when (indexFound) {
                    // Already the most recent entry, nothing to store
                    0 -> Completable.complete()
                    else -> {
                        // New entry goes first, followed by at most one earlier search
                        mutableRecentLocationList.add(params)
                        if (recentLocationSearchsMapped.isNotEmpty()) {
                            // Dropping the existing copy keeps the place from appearing twice:
                            // with history [A, B, C], saving C finds index 2, leaves [A, B], and
                            // saves [C, A].
                            if (indexFound != -1) recentLocationSearchsMapped.removeAt(indexFound)
                            mutableRecentLocationList.addAll(recentLocationSearchsMapped.take(1))
                        }
                        // Indices are reassigned from list position, so the new place is saved
                        // with index 0 and any kept entry with index 1.
                        repository.save(mutableRecentLocationList.toList().mapIndexed { index, recentLocationItem ->
                            RecentLocationSearchEnterpriseModel(
                                index,
                                recentLocationItem.placeId,
                                recentLocationItem.mainText,
                                recentLocationItem.secondaryText,
                                recentLocationItem.searchLocationType
                            )
                        })
                    }
                }
            }
    }
}
