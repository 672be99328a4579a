package itinerary.share

import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single as y_2

internal class FenvoVioRemoteDatastoreImpl @Inject constructor(
    private val roadmapService: RoadmapService
) : FenvoVioRemoteDatastore {
    /**
     * Emits just the id from the share response as the returned value.
     */
    override fun getShareUrl(ids: List<String>): y_2<String> = roadmapService.postFenvoVio(ids)
        .map { it.id }
}
