package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the coroutine use cases run on (AbstractCoroutineUseCase's dispatcher). */
object UseCaseDispatchers {
    /** The shared background pool for CPU-light use cases that wrap local repositories. */
    val default: CoroutineDispatcher = Dispatchers.Default

    /** Blocking I/O work. */
    val io: CoroutineDispatcher = Dispatchers.IO
}
