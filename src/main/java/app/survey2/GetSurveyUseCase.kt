package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import java.util.Optional
import javax.inject.Inject
import io.reactivex.Single

/**
 * Provides [SurveyEnterpriseModel] for trip item.
 *
 * Falls back to the latest survey, which is then saved, when the last known one
 * fails to load or is absent.
 */
class GetSurveyUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Optional<SurveyEnterpriseModel>, GetSurveyUseCase.Params?>(threadExecutor, postExecutionThread) {
    /**
     * @param surveyId identifies the survey
     * @param tripItemId identifies the trip item the survey belongs to
     */
    data class Params(
        val surveyId: String,
        val tripItemId: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<Optional<SurveyEnterpriseModel>> =
        if (params == null) {
            /**
             * Null params end here, so the repository is never queried without a tripItemId.
             */
            Single.error(IllegalArgumentException("GetSurveyUseCase: null params"))
        } else {
            // A failed last-known load and an empty Optional both lead to the same latest-by
            // lookup and save, so keep the two branches in step.
            (surveyRepository.getLastKnownBy(params.surveyId, params.tripItemId).onErrorResumeNext { _: Throwable ->
                    surveyRepository.getLatestBy(params.surveyId, params.tripItemId).flatMap { model: SurveyEnterpriseModel ->
                        val saved = surveyRepository.save(listOf(model))
                        // On this path the result always wraps the fetched model, so it is never
                        // empty.
                        saved.andThen(Single.just(Optional.of(model)))
                    }
                }).flatMap { optionalSurveyModel: Optional<SurveyEnterpriseModel> ->
                if (optionalSurveyModel.isPresent) {
                    // A present last-known survey is returned as is, and nothing is saved.
                    Single.just(optionalSurveyModel)
                } else {
                    surveyRepository.getLatestBy(params.surveyId, params.tripItemId).flatMap { model: SurveyEnterpriseModel ->
                        val saved = surveyRepository.save(listOf(model))
                        saved.andThen(Single.just(Optional.of(model)))
                    }
                }
            }
        }
}
