/*
 * Wraps the remote data store's connection stream as a use case; the executor and post-execution
 * thread go straight to the base class.
 */
package app.mapping

import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.ObservableUseCase
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

/**
 * Allows to obtain a debounced stream indicating whether the device is connected to the network.
 */
class DebouncedNetworkConnectionUseCase @Inject constructor(
    private val remoteDataStore: RemoteDataStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Boolean, Unit>(threadExecutor, postExecutionThread) {

    /**
     * debounce emits a value only after 500 ms pass with no newer one, so false then true 200 ms
     * apart yields only true.
     */
    override fun buildUseCaseObservable(params: Unit?): Observable<Boolean> =
        remoteDataStore.hasNetworkConnection()
            .debounce(500, TimeUnit.MILLISECONDS)
}
