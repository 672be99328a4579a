/*
 * Serves promotions from RoadmapService as enterprise models, implementing
 * PromotionRemoteDataStore. Each method forwards its arguments to the matching service call and
 * appends a map step. That step runs every response through PromotionMapper via the private
 * extension below. A service error, or an exception thrown by the mapper, therefore reaches
 * subscribers as the Single's error.
 */
package promotion.repository

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import app.promotions.PromotionMapper
import app.content.elements.PromotionResponse
import io.reactivex.Single

class PromotionRepository @Inject constructor(
        val roadmapService: RoadmapService,
        val promotionMapper: PromotionMapper
) : PromotionRemoteDataStore {

    override fun get(templateId: String, contentId: String): Single<PromotionEnterpriseModel> {
        return roadmapService.getPromotion(templateId, contentId)
                .map { promotion -> promotionMapper.toPromotionModel(promotion) }
    }

    /**
     * Converts element by element, keeping order and count; an empty response list gives an empty
     * result.
     */
    override fun getAll(templateId: String, contentId: String): Single<List<PromotionEnterpriseModel>> {
        return roadmapService.getPromotions(templateId, contentId)
                .map { promotions -> promotions.map { promotion -> promotionMapper.toPromotionModel(promotion) } }
    }

    /**
     * The nullable stateId, cityId and language are passed on unchanged.
     */
    override fun getRiskAndSafety(templateId: String, countryId: String, stateId: String?, cityName: String, cityId: String?, language: String?): Single<PromotionEnterpriseModel> {
        return roadmapService.getRiskAndSafety(templateId, countryId, stateId, cityName, cityId, language)
                .map { promotion -> promotionMapper.toPromotionModel(promotion) }
    }

}

/** The enterprise promotion of a template response (PromotionMapper's map). */
private fun PromotionMapper.toPromotionModel(promotion: PromotionResponse): PromotionEnterpriseModel = map(promotion)
