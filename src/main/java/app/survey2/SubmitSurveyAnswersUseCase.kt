/*
 * Completable use case that posts a list of question answers for a review to the survey
 * repository. Null params are turned into an IllegalArgumentException error.
 */
package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import javax.inject.Inject

/**
 * Submits provided answers to backend, but not saves locally.
 */
class SubmitSurveyAnswersUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SubmitSurveyAnswersUseCase.Params>(threadExecutor, postExecutionThread) {
    /**
     * tripItemId may stay null and is passed on as it is. itemId is typed nullable but must be
     * set.
     */
    data class Params(
        val reviewId: String,
        val tripItemId: String?,
        val itemId: String?,
        val answers: List<SurveyQuestionAnswerEnterpriseModel>
    )

    override fun buildUseCaseCompletable(params: Params?): io.reactivex.Completable =
        params?.let { buildUseCaseObservable(it) } ?: io.reactivex.Completable.error(IllegalArgumentException("null params"))

    /**
     * A null itemId throws NullPointerException here, when the Completable is built, rather than
     * as an emitted error.
     */
    fun buildUseCaseObservable(params: Params): io.reactivex.Completable =
        params.itemId.let { itemId ->
            surveyRepository.postAnswers(params.reviewId, params.tripItemId, itemId!!, params.answers)
        }
}
