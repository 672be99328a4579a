package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import javax.inject.Inject
import ws.y_2

/**
 * Provides the [SurveyEnterpriseModel]s of a particular trip item.
 *
 * When the last known surveys fail to load, the latest ones are fetched and saved.
 */
class GetTripItemSurveysUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<GetTripItemSurveysUseCase.Params?>(threadExecutor, postExecutionThread) {
    /**
     * @param tripItemId - trip item id
     */
    data class Params(
        val tripItemId: String
    )

    override fun buildUseCaseSingle(params: Params?): y_2<List<SurveyEnterpriseModel>> =
        if (params == null) {
            /**
             * Null params end here, before any repository call.
             */
            androidx.compose.foundation.text.modifiers.a_2.c("GetTripItemSurveysUseCase: null params")
        } else {
            // All surveys are loaded and, on fallback, all are saved. Filtering by tripItemId
            // happens only afterwards, so the cache is not limited to this item.
            lt.k_2(
                lt.n_2(surveyRepository.getLastKnown()) { _: Throwable ->
                    lt.e(
                        surveyRepository.getLatest(),
                        FunctionConsumer { surveys: List<SurveyEnterpriseModel> -> surveyRepository.save(surveys) }
                    )
                }
            ) { surveys: List<SurveyEnterpriseModel> -> surveys.filter { it.tripItemId == params.tripItemId } }
        }
}
