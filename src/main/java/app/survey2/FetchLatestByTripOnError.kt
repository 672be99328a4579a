package app.survey2

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional
import ws.y_2

class FetchLatestByTripOnError(
    private val factory: SurveyUseCaseFactory,
    private val tripItemId: String,
    private val params: SurveyUseCaseFactory.Params
) : (Throwable) -> Any? {
    /**
     * The error is ignored. Any failure leads to fetching the latest survey by tripItemId and
     * params.tripId, which is then saved.
     */
    override fun invoke(p1: Throwable): Any? =
        lt.g_2(factory.surveyRepository.getLatestBy(tripItemId, params.tripId)) { model: SurveyEnterpriseModel ->
            val saved = factory.surveyRepository.save(listOf(model))
            lt.c(y_2.f(Optional.of(model)), saved)
        }
}
