/*
 * Continuation for a loaded Optional survey. A present value passes through unchanged, while an
 * empty one triggers fetching the latest survey, saving it, then emitting it.
 */
package app.survey2

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional
import io.reactivex.Single

class OptionalTripItemFallback(
    private val factory: SurveyUseCaseFactory,
    private val tripItemId: String,
    private val params: SurveyUseCaseFactory.Params
) : (Optional<SurveyEnterpriseModel>) -> Any? {
    override fun invoke(optionalSurveyModel: Optional<SurveyEnterpriseModel>): Any? {
        return if (optionalSurveyModel.isPresent) {
            Single.just(optionalSurveyModel)
        } else
            factory.surveyRepository.getLatestBy(tripItemId, params.tripId).flatMap { model: SurveyEnterpriseModel ->
                val saved = factory.surveyRepository.save(listOf(model))
                // The model is emitted only after the save completes, so callers receive one that
                // is already stored.
                saved.andThen(Single.just(Optional.of(model)))
            }
    }
}
