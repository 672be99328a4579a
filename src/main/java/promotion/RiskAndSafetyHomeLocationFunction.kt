/*
 * Picks the departure country for the risk and safety request from a loaded user. The given
 * departureCountry comes first, then the home location's countryCode, else null. All other
 * arguments come unchanged from params.
 */
package promotion

import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Single

class RiskAndSafetyHomeLocationFunction(
    private val params: GetRiskAndSafetyUseCase.Params,
    private val useCase: GetRiskAndSafetyUseCase
) : Function1<UserModel, Single<PromotionEnterpriseModel>> {
    // Uses the user's home country when no departure country is given
    override fun invoke(userModel: UserModel): Single<PromotionEnterpriseModel> = params.let {
        // With no home location, departureCountry is sent as is, even if null.
        userModel.homeLocation?.let { homeLocation ->
            if (it.departureCountry != null)
                // Example: a null departureCountry with a home location sends its countryCode. A
                // non-null departureCountry is sent unchanged.
                useCase.repository.getLatestRiskAndSafety(
                    useCase.guestUserId, it.countryId,
                    it.stateId, it.arrivalCityName, it.citizenship, it.departureCountry
                )
            else useCase.repository.getLatestRiskAndSafety(
                useCase.guestUserId, it.countryId,
                it.stateId, it.arrivalCityName, it.citizenship, homeLocation.countryCode
            )
        } ?: useCase.repository.getLatestRiskAndSafety(
            useCase.guestUserId, it.countryId,
            it.stateId, it.arrivalCityName, it.citizenship, it.departureCountry
        )
    }
}
