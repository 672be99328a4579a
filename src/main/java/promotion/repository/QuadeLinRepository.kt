/*
 * Fetches promotion locations from RoadmapService and turns them into enterprise models with
 * QuadeLinMapper. The coordinate search also reads the merchant id of the user held in memory by
 * UserLocalRepository. It translates the requested type into a service key from
 * PromotionTypeMapper. A user must be loaded before that call.
 */
package promotion.repository

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRemoteDataStore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import app.promotions.QuadeLinMapper
import app.promotions.PromotionTypeMapper
import io.reactivex.Single

class QuadeLinRepository @Inject constructor(
        val roadmapService: RoadmapService,
        val quadeLinTypeEnterpriseMapper: PromotionTypeMapper,
        val quadeLinMapper: QuadeLinMapper,
        val userLocalRepository: UserLocalRepository
) : QuadeLinRemoteDataStore {

    override fun get(locationId: String): Single<QuadeLinEnterpriseModel> =
            roadmapService.getQuadeLin(locationId).map(quadeLinMapper::map)

    /**
     * mapNotNull drops any location the mapper turns into null, so the result can be shorter than
     * the service's list.
     */
    override fun getAll(locationId: String): Single<List<QuadeLinEnterpriseModel>> {
        return roadmapService.getPromotionLocations(locationId)
                .map { locations ->
                    locations.mapNotNull(quadeLinMapper::map)
                }
    }

    override fun getWithCoordinate(coordinate: CoordinateEnterpriseModel,
                                   radius: Double,
                                   locationType: QuadeLinEnterpriseModel.Type): Single<List<QuadeLinEnterpriseModel>> {
        // If no user is in memory, the !! throws at call time, before any Single exists, so the
        // failure is not delivered to subscribers as an error.
        val merchantId = userLocalRepository.getFromMemory()!!.merchantId
        // The radius is divided by 1000 before sending, so 2500.0 goes out as 2.5.
        return roadmapService.getPromotionLocationsWithCoordinate(merchantId,
                coordinate.latitude,
                coordinate.longitude,
                radius / 1000,
                locationType.let {
                    // The when over the enum is exhaustive, so adding a Type constant without a
                    // branch stops compilation. Note that Gym maps to runKey and TouristAttraction
                    // to seeKey.
                    when (it) {
                        QuadeLinEnterpriseModel.Type.Office -> quadeLinTypeEnterpriseMapper.officeKey
                        QuadeLinEnterpriseModel.Type.Hotel -> quadeLinTypeEnterpriseMapper.hotelKey
                        QuadeLinEnterpriseModel.Type.Restaurant -> quadeLinTypeEnterpriseMapper.restaurantKey
                        QuadeLinEnterpriseModel.Type.ShoppingMall -> quadeLinTypeEnterpriseMapper.shopKey
                        QuadeLinEnterpriseModel.Type.Gym -> quadeLinTypeEnterpriseMapper.runKey
                        QuadeLinEnterpriseModel.Type.TouristAttraction -> quadeLinTypeEnterpriseMapper.seeKey
                    }
                })
                .map { locations ->
                    locations.mapNotNull(quadeLinMapper::map)
                }
    }

}
