/*
 * Sends analytics events to the backend in two ways: a suspend call through the Emburse service
 * and an Rx call through the roadmap service. Each converts every model with the shared mapper,
 * drops events the mapper returns null for, and posts the rest in one request body.
 */
package remote.emburseanalytics

import analytics3.EmburseAnalyticsMapper
import analytics4.AnalyticsRemoteModel
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository
import com.ixsatix.travel.remote.EmburseService
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.utils.getResult
import javax.inject.Inject
import io.reactivex.Completable

internal class EmburseAnalyticsRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val emburseService: EmburseService,
    private val remoteMapper: EmburseAnalyticsMapper
) : EmburseAnalyticsRemoteRepository {

    // Events the mapper cannot convert are skipped; the call is wrapped into a Result
    override suspend fun sendEvents(analytics: List<EmburseAnalyticsModel>) = getResult {
        val list = ArrayList<AnalyticsRemoteModel.AnalyticsEvent>()
        for (element in analytics) {
            val event = remoteMapper.mapToEvent(element)
            if (event != null) {
                list.add(event)
            }
        }
        val emburseAnalytics = AnalyticsRemoteModel(list)
        // An empty input, or one where every event is dropped, still posts a body with an empty
        // event list.
        emburseService.sendEmburseAnalyticsEvent(emburseAnalytics)
    }

    override fun send(analytics: List<EmburseAnalyticsModel>): Completable {
        val events = analytics.mapNotNull { remoteMapper.mapToEvent(it) }
        // The events are copied into an ArrayList, the same list type the suspend path builds for
        // the request body.
        val emburseAnalytics = AnalyticsRemoteModel(ArrayList(events))
        return roadmapService.sendEmburseAnalyticsEvent(
            emburseAnalytics
        )
    }
}
