/*
 * Completable use case that refreshes the survey cache by fetching the latest surveys, clearing
 * the stored ones, then saving the fetched list.
 */
package app.survey2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import javax.inject.Inject

/**
 * Clears the cached surveys and saves the latest ones instead.
 */
class ReplaceSurveysUseCase @Inject constructor(
    private val surveyRepository: SurveyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {
    /**
     * Any params value, including null, is ignored and Unit is passed on.
     */
    override fun buildUseCaseCompletable(params: Unit?): io.reactivex.Completable =
        buildUseCaseObservable(Unit)

    fun buildUseCaseObservable(params: Unit): io.reactivex.Completable {
        // Because the fetch runs first, a failed fetch leaves the cache untouched. Clear runs
        // before save, so old entries do not remain beside the new ones.
        return surveyRepository.getLatest().flatMapCompletable { surveys: List<SurveyEnterpriseModel> ->
            surveyRepository.clear().andThen(surveyRepository.save(surveys))
        }
    }
}
