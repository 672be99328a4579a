/*
 * Adapts a Kotlin function to RxJava's Consumer by invoking it with each accepted value.
 */
package discover2

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        function.invoke(t)
    }

}
