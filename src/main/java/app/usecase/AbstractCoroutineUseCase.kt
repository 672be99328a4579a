package app.usecase

import app.di.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Abstract use-case implementation that uses coroutines to execute its work on the given
 * dispatcher.
 */
abstract class AbstractCoroutineUseCase<in Input, out Output>(dispatcher: CoroutineDispatcher) {
    val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * The constructor's dispatcher sits right of +, so it replaces any dispatcher from the
     * provider while other context elements are kept.
     */
    suspend fun execute(input: Input): Result<Output> = withContext(DispatcherProvider.getDispatcher() + dispatcher) {
        doExecute(input)
    }

    abstract suspend fun doExecute(input: Input): Result<Output>
}
