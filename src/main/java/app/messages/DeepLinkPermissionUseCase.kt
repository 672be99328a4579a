/*
 * Decides whether a deep link may be opened. It parses the link's path and query, then looks up
 * the referenced trip item. For actionable links it also checks the actionable's visibility window
 * and whether it was already marked done. Malformed links give Denied and unknown link types give
 * Undecided. The actionable branch waits synchronously for the latest actionable list inside the
 * trip item mapping.
 */
package app.messages

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import com.ixsatix.travel.enterprise.repository.minovo.isAfterOrEqual
import com.ixsatix.travel.enterprise.repository.minovo.isBeforeOrEqual
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import java.net.URLDecoder
import javax.inject.Inject
import org.joda.time.DateTime
import io.reactivex.Single

class DeepLinkPermissionUseCase @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val minovoRepository: TripItemMinovoRepository,
    private val idRepository: IdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<AccessDecision, String?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: String?): Single<AccessDecision> {
        val parts = params?.lowercase()?.split("//")?.last()?.split('?')
        val path = parts?.first()?.split('/') ?: listOf()

        if (parts == null || path.size < 2 || path[0] != "deeplink") {
            return Single.just(AccessDecision.Denied)
        }
        // Each pair is split on '=' with the first piece as key and the last as value. For
        // repeated keys, toMap keeps the last one.
        val item = parts.last()
            .split("&")
            .map {
                it.split("=")
            }.map {
                val key = URLDecoder.decode(it.first(), "UTF-8")
                val value = URLDecoder.decode(it.last(), "UTF-8")
                key to value
            }.toMap()

        // The second path segment picks the check; any other segment yields Undecided rather than
        // Denied.
        return when (path[1]) {
            "timeline" -> {
                val tripItemId = item["id"]
                when {
                    tripItemId.isNullOrEmpty() -> Single.just(AccessDecision.Denied)
                    else -> tripsRepository.getTripItemById(tripItemId).map {
                        when {
                            it.isNotEmpty() -> AccessDecision.Allowed
                            else -> AccessDecision.Denied
                        }
                    }
                }
            }
            "review" -> {
                val tripItemId = item["tripitemid"]
                val reviewId = item["reviewid"]

                when {
                    // A review link also needs reviewid, though only the trip item is looked up.
                    tripItemId.isNullOrEmpty() || reviewId.isNullOrEmpty() -> Single.just(AccessDecision.Denied)
                    else -> tripsRepository.getTripItemById(tripItemId).map {
                        when {
                            it.isNotEmpty() -> AccessDecision.Allowed
                            else -> AccessDecision.Denied
                        }
                    }
                }
            }
            "actionable" -> {
                val tripItemId = item["tripitemid"]
                val actionableId = item["actionableid"]

                when {
                    tripItemId.isNullOrEmpty() || actionableId.isNullOrEmpty() -> Single.just(AccessDecision.Denied)
                    else -> tripsRepository.getTripItemById(tripItemId).map loadMinovo@{
                        when {
                            it.isEmpty() -> AccessDecision.Denied
                            else -> {
                                // Blocks until the actionable repository emits its latest list.
                                val minovo = minovoRepository.lastKnown.blockingFirst()

                                val itemMinovo = minovo.filter { actionable ->
                                    actionable.id == actionableId
                                }

                                // An actionable is alive when now lies strictly between
                                // visibleFrom and visibleTo, and a missing bound counts as open.
                                // So visibleFrom yesterday with visibleTo null is alive.
                                val aliveMinovo = itemMinovo.filter { actionable ->
                                    val time = DateTime.now()
                                    val isFrom = actionable.visibleFrom?.isAfterOrEqual(time) ?: false
                                    val isTo = actionable.visibleTo?.isBeforeOrEqual(time) ?: false
                                    !isFrom && !isTo
                                }

                                // The key joins the lowercased ids with a literal, so t1 and a9
                                // give t1Customa9. A stored key marks the actionable done and
                                // denies access.
                                val completedId = tripItemId + "Custom" + actionableId
                                val completed = idRepository.getSync(completedId)
                                when {
                                    aliveMinovo.isNotEmpty() && !completed -> AccessDecision.Allowed
                                    else -> AccessDecision.Denied
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                Single.just(AccessDecision.Undecided)
            }
        }
    }
}
