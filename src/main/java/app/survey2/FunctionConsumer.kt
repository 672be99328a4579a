package app.survey2

import io.reactivex.functions.Consumer

/**
 * Wraps a function as a [Consumer].
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    /**
     * Delegates directly, so an exception thrown by the function reaches the caller.
     */
    override fun accept(t: T) {
        function(t)
    }
}
