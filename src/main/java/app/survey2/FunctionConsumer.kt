package app.survey2

import io.reactivex.functions.Consumer as g_2

/**
 * Wraps a function as a [g_2] consumer.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : g_2<T> {
    /**
     * Delegates directly, so an exception thrown by the function reaches the caller.
     */
    override fun accept(t: T) {
        function(t)
    }
}
