/*
 * Supplies the about text, preferring the last known stored copy; if reading it fails,
 * LatestAboutFallback fetches the latest text and AboutLastKnownSaver stores it for next time.
 */
package app.mapping

import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.about.AboutRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import javax.inject.Inject

class GetAboutUseCase @Inject constructor(
        val aboutRepository: AboutRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<String, Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Unit?): Single<String> =
        aboutRepository.lastKnown.onErrorResumeNext(LatestAboutFallback(this))
}
