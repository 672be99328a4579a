package app.zenrovio

import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import io.reactivex.Completable
import roadmap.remote.home.HomeLocationRemoteRepository
import java.util.concurrent.Callable

internal class SuggestionCallable(
    val kind: Int,
    val owner: Any,
    val payload: Any?
) : Callable<Completable> {
    override fun call(): Completable {
        // Kind 0 expects a GetAllZenroVioUseCase owner and a suggestion list. Any other
        // kind expects a HomeLocationRemoteRepository owner and a nullable String. Wrong types
        // throw ClassCastException here, when the callable is called.
        return when(kind) {
            0 -> {
                ((owner as GetAllZenroVioUseCase).localRepository.saveZenroVio(payload as List<PriteTroModel>))
            }
            else -> {
                (owner as HomeLocationRemoteRepository).requestInterceptor.lastTimestampForAllSuggestions = payload as String?
                return Completable.complete()
            }
        }
    }
}
