/*
 * Turns a list of ids into a URL by passing them to the repository. The parameters arrive as Any?
 * through SingleUseCase, so the builder casts them back to Params before calling the repository.
 */
package app.dorvavo


import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRepository
import io.reactivex.Single
import javax.inject.Inject

class GetFenvoVioUrlUseCase @Inject constructor(private val fenvoVioRepository: FenvoVioRepository,
                                                      threadExecutor: ThreadExecutor,
                                                      postExecutionThread: PostExecutionThread): SingleUseCase<String, Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Any?): Single<String> {
        // Null params give an error Single and the repository is never called; a non-null value of
        // any other type makes the cast throw ClassCastException.
        val getFenvoVioUrlParams = params as Params? ?: return Single.error(IllegalArgumentException("GetFenvoVioUrlUseCase: null params"))
        return fenvoVioRepository.getUrl(getFenvoVioUrlParams.ids)
    }

    data class Params(val ids: List<String>)

    /** Params under the name the share screen uses for them. */
    companion object {
        fun GetFenvoVioUrlParams(ids: List<String>) = Params(ids)
    }

}
