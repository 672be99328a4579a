/*
 * Loads the latest stored location for one id and converts it to the application model wrapped in
 * an Optional. The conversion lives in private companion functions that take the use case
 * explicitly, so the public mapOptionalLocation and the repository pipeline share one mapping.
 * That mapping copies plain fields and translates the type enum case by case. It passes address,
 * coordinate and amenities through helpers on the injected RepositoryBundle.
 */
package promotion

import app.di4.RepositoryBundle
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepository
import java.util.Optional
import javax.inject.Inject
import quadelin.QuadeLinApplicationModel
import io.reactivex.Single

class GetQuadeLinUseCase @Inject constructor(
    val quadeLinRepository: QuadeLinRepository,
    private val mapper: RepositoryBundle,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Optional<QuadeLinApplicationModel>, GetQuadeLinUseCase.Params?>(threadExecutor, postExecutionThread) {

    data class Params(val locationId: String)

    /** The application location of an (optional) enterprise location, as the fallback mappers call it. */
    fun mapOptionalLocation(optional: Optional<QuadeLinEnterpriseModel>): Optional<QuadeLinApplicationModel> =
        mapOptionalLocation(this, optional)

    /**
     * Null params give a Single that fails with IllegalStateException on subscription.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Optional<QuadeLinApplicationModel>> {
        return if (params == null) {
            Single.fromCallable { error("GetQuadeLinUseCase: null params") }
        } else {
            // The two-argument call resolves to a companion overload picked by what getLatest
            // emits: a bare model is wrapped with Optional.of, and an Optional is mapped as is.
            quadeLinRepository
                .getLatest(params.locationId)
                .map { mapOptionalLocation(this, it) }
        }
    }

    /**
     * These helpers receive the use case as an argument so they can reach its private mapper field
     * from the companion.
     */
    private companion object {
        /** The freshly loaded location, always present. */
        private fun mapOptionalLocation(useCase: GetQuadeLinUseCase, model: QuadeLinEnterpriseModel) =
            mapOptionalLocation(useCase, Optional.of(model))

        /**
         * Amenities are converted only when non-null. Address and coordinate always go through
         * their helpers.
         */
        private fun mapOptionalLocation(
            useCase: GetQuadeLinUseCase,
            optional: Optional<QuadeLinEnterpriseModel>
        ): Optional<QuadeLinApplicationModel> {
            return if (optional.isPresent) {
                val model = optional.get()
                Optional.of(
                    QuadeLinApplicationModel(
                        id = model.id,
                        type = when (model.type) {
                            // With no else branch, this when expression must name every enterprise
                            // type, so a new type needs its own case here before the code
                            // compiles.
                            QuadeLinEnterpriseModel.Type.Office -> QuadeLinApplicationModel.QuadeLinType.Office
                            QuadeLinEnterpriseModel.Type.Hotel -> QuadeLinApplicationModel.QuadeLinType.Hotel
                            QuadeLinEnterpriseModel.Type.Restaurant -> QuadeLinApplicationModel.QuadeLinType.Restaurant
                            QuadeLinEnterpriseModel.Type.ShoppingMall -> QuadeLinApplicationModel.QuadeLinType.ShoppingMall
                            QuadeLinEnterpriseModel.Type.Gym -> QuadeLinApplicationModel.QuadeLinType.Gym
                            QuadeLinEnterpriseModel.Type.TouristAttraction -> QuadeLinApplicationModel.QuadeLinType.TouristAttraction
                        },
                        name = model.name,
                        address = useCase.mapper.rateProvider.toAppModel(model.address),
                        phone = model.phone,
                        website = model.website,
                        photoUrls = model.photoUrls,
                        coordinate = useCase.mapper.networkHelper.toAppModel(model.coordinate),
                        description = model.description,
                        amenities = model.amenities?.let(useCase.mapper.currencyPreferences::toAppModel)
                    )
                )
            } else {
                // An absent input maps to an empty Optional rather than an error, so callers must
                // check presence.
                Optional.empty()
            }
        }
    }
}
