/*
 * Builds the risk and safety request for when the user cannot be loaded. It passes the guest user
 * id and the params as given.
 */
package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Single

class RiskAndSafetyErrorHandler(
    private val params: GetRiskAndSafetyUseCase.Params,
    private val useCase: GetRiskAndSafetyUseCase
) : Function1<Throwable, Single<PromotionEnterpriseModel>> {
    // Requests the latest risk and safety promotion when loading the user fails
    override fun invoke(t: Throwable): Single<PromotionEnterpriseModel> {
        // departureCountry may be null here, because no home country is available to replace it.
        return params.let {
            useCase.repository.getLatestRiskAndSafety(
                useCase.guestUserId, it.countryId, it.stateId,
                it.arrivalCityName, it.citizenship, it.departureCountry
            )
        }
    }
}
