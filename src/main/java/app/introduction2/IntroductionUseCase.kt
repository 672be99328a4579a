/*
 * Records that the introduction was shown. The preference write lives in ActionCallable kind 0, so
 * it runs only when the built Completable is subscribed, and the executors are passed through to
 * the base class.
 */
package app.introduction2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import javax.inject.Inject
import io.reactivex.Completable

class IntroductionUseCase @Inject constructor(
    val preferences: PreferencesHelper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: Unit?): Completable =
        Completable.fromCallable(ActionCallable(this, 0))
}
