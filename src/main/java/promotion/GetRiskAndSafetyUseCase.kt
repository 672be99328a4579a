package promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import javax.inject.Inject
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetRiskAndSafetyUseCase @Inject constructor(
    val repository: PromotionRepository,
    private val userRepository: UserLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<PromotionEnterpriseModel, GetRiskAndSafetyUseCase.Params>(threadExecutor, postExecutionThread) {
    /**
     * Every risk and safety request in this package sends this fixed id as the user id.
     */
    val guestUserId = "00000000-0000-0000-0000-000000000002"

    override fun buildUseCaseSingle(params: Params?): Single<PromotionEnterpriseModel> = params?.let {
        // The user is loaded first, so that their home country can stand in for a missing
        // departure country. If the user cannot be loaded, the request goes without it.
        userRepository.getUser().map(
            RiskAndSafetyHomeLocationFunction(it, this)
        ).onErrorReturn(RiskAndSafetyErrorHandler(it, this)).flatMap { request -> request }
    } ?: Single.error(Throwable("GetRiskAndSafetyUseCase: null params"))


    /**
     * Nullable fields are passed to the repository as they are.
     */
    data class Params(
        val countryId: String,
        val stateId: String?,
        val arrivalCityName: String,
        val departureCityName: String?,
        val departureCountry: String?,
        val citizenship: String?
    )
}
