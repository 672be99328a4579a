/*
 * Joins a remote and a local contextual tip store. getLatest reads only from the remote, while
 * save, clear, getLastKnown and filterVisibleBy all use the local store. getLatest does not save
 * what it fetches.
 */
package com.ixsatix.travel.enterprise.repository.contextualTips

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import javax.inject.Inject
import org.joda.time.DateTime

class ContextualTipsRepositoryImpl @Inject constructor(
    private val remoteDataStore: ContextualTipsRemoteDataStore,
    private val localDataStore: ContextualTipsLocalDataStore
) : ContextualTipsRepository {

    override fun getLatest() =
        remoteDataStore.getAll()

    override fun save(contextualTips: List<ContextualTipEnterpriseModel>) =
        localDataStore.save(contextualTips)

    override fun clear() = localDataStore.clear()

    override fun filterVisibleBy(
        date: DateTime,
        timelineItemId: String
    ): Single<List<ContextualTipEnterpriseModel>> {
        return localDataStore.getBy(timelineItemId)
            .map { contextualTips ->
                // Keeps only tips whose visibility window contains the given date
                contextualTips.filter {
                    val from = it.visibleFrom
                    val to = it.visibleTo
                    // A null bound counts as open, so a tip with both bounds null always passes. A
                    // date equal to visibleFrom or visibleTo also passes, because Joda's isAfter
                    // and isBefore are strict.
                    !((from?.isAfter(date) == true) || (to?.isBefore(date) == true))
                }
            }
    }

    override fun getLastKnown() =
        localDataStore.getAll()
}
