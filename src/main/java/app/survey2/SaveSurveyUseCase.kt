package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import javax.inject.Inject

/**
 * Saves the survey id joined with the trip id in the id repository.
 */
class SaveSurveyUseCase @Inject constructor(
    private val idRepository: IdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SaveSurveyUseCase.Params>(threadExecutor, postExecutionThread) {
    /**
     * @param surveyId identifies the survey.
     * @param tripId identifies the trip the survey is bound to.
     */
    data class Params(val surveyId: String, val tripId: String)

    override fun buildUseCaseCompletable(params: Params?): io.reactivex.Completable =
        params?.let { buildUseCaseObservable(it) } ?: io.reactivex.Completable.error(IllegalArgumentException("null params"))

    fun buildUseCaseObservable(params: Params): io.reactivex.Completable {
        /**
         * The key is the plain concatenation of both ids with no separator, so surveyId "12" and
         * tripId "34" give "1234". Readers must build the same key.
         */
        return idRepository.saveAsync(params.surveyId + params.tripId, true)
    }
}
