package contact

import io.reactivex.functions.Function

/**
 * An Rx map step running a Kotlin function (R8 merged such adapters; [kind] 14 is the assistance
 * centre lookup). A null result fails the stream, as RxJava's map does for a null value.
 */
class ContactMapFunction<T : Any, R : Any>(private val function: (T) -> R?, private val kind: Int) : Function<T, R> {
    override fun apply(t: T): R =
        function(t) ?: throw NullPointerException("The mapper function returned a null value.")
}
