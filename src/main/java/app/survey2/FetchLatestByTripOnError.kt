/*
 * Error fallback that, on any failure, fetches the latest survey through the factory's repository,
 * saves it, and yields it wrapped in an Optional.
 */
package app.survey2

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional
import io.reactivex.Single

class FetchLatestByTripOnError(
    private val factory: SurveyUseCaseFactory,
    private val tripItemId: String,
    private val params: SurveyUseCaseFactory.Params
) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? =
        factory.surveyRepository.getLatestBy(tripItemId, params.tripId).flatMap { model: SurveyEnterpriseModel ->
            val saved = factory.surveyRepository.save(listOf(model))
            // andThen holds back the emission until the save completes, so a failed save fails the
            // whole result.
            saved.andThen(Single.just(Optional.of(model)))
        }
}
