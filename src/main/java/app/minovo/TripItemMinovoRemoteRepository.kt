package app.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import mapping2.Mapper
import timeline.minovo.MinovoResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Remote datastore backed by RoadmapService; the mapper decides how an MinovoResponse becomes
 * a list of enterprise models.
 */
internal class TripItemMinovoRemoteRepository @Inject constructor(
    private val service: RoadmapService,
    private val mapper: Mapper<MinovoResponse, List<ActionableEnterpriseModel>?>) : TripItemMinovoRemoteDatastore {

    override fun getAll(): Single<List<ActionableEnterpriseModel>> {
        // Maps the remote response into enterprise models
        return service.getMinovo().map { mapper.map(it)!! }
    }
}
