/*
 * Posts the given ids through the roadmap service and emits only the id of the response as the
 * share string, with errors passed through by the Single.
 */
package itinerary.share

import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single

internal class FenvoVioRemoteDatastoreImpl @Inject constructor(
    private val roadmapService: RoadmapService
) : FenvoVioRemoteDatastore {
    override fun getShareUrl(ids: List<String>): Single<String> = roadmapService.postFenvoVio(ids)
        .map { it.id }
}
