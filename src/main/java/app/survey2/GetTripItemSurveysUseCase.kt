package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import javax.inject.Inject
import io.reactivex.Single

/**
 * Provides the [SurveyEnterpriseModel]s of a particular trip item.
 *
 * When the last known surveys fail to load, the latest ones are fetched and saved.
 */
class GetTripItemSurveysUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<SurveyEnterpriseModel>, GetTripItemSurveysUseCase.Params?>(threadExecutor, postExecutionThread) {
    /**
     * @param tripItemId - trip item id
     */
    data class Params(
        val tripItemId: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<List<SurveyEnterpriseModel>> =
        if (params == null) {
            /**
             * Null params end here, before any repository call.
             */
            Single.error(IllegalArgumentException("GetTripItemSurveysUseCase: null params"))
        } else {
            // All surveys are loaded and, on fallback, all are saved. Filtering by tripItemId
            // happens only afterwards, so the cache is not limited to this item.
            (surveyRepository.getLastKnown().onErrorResumeNext { _: Throwable ->
                    surveyRepository.getLatest().flatMap { surveys: List<SurveyEnterpriseModel> -> surveyRepository.save(surveys).andThen(Single.just(surveys)) }
                }).map { surveys: List<SurveyEnterpriseModel> -> surveys.filter { it.tripItemId == params.tripItemId } }
        }
}
