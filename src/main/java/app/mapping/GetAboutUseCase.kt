package app.mapping

import com.ixsatix.travel.enterprise.repository.about.AboutRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import javax.inject.Inject
import ws.y_2

class GetAboutUseCase @Inject constructor(
        val aboutRepository: AboutRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<Unit>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Unit?): y_2<String> =
        lt.n_2(aboutRepository.lastKnown, LatestAboutFallback(this))
}
