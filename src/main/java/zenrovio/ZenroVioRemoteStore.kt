/*
 * Reads trip suggestions from the backend and converts them with the response mapper. It also
 * dismisses suggestions by id.
 */
package zenrovio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Completable
import io.reactivex.Single

/** Trip suggestions (zenroVio) from the Roadmap backend. */
class ZenroVioRemoteStore(
    private val service: RoadmapService,
    private val mapper: ZenroVioResponseMapper
) : ZenroVioRemoteRepository {

    override fun getAllZenroVio(): Single<List<PriteTroModel>> = service.getZenroVio().map(mapper::map)

    /**
     * Sends the whole id list in one call, and the Completable completes or fails with that
     * service call.
     */
    override fun dismissZenroVio(ids: List<String>): Completable = service.dismissZenroVio(ids)
}
