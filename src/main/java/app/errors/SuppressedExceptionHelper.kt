/*
 * Adds one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once, when the companion loads, and is kept in a static
 * field.
 */
package app.errors

import java.lang.reflect.Method

// Helper for adding suppressed exception into the exception
open class SuppressedExceptionHelper {

    open fun addSuppressedReflectively(cause: Throwable, exception: Throwable) {
        // If the lookup found no method, the null check skips the call and nothing is added.
        AddSuppressedMethod.addSuppressedMethod?.invoke(cause, exception)
    }

    class AddSuppressedMethod {
        companion object {
            @JvmField
            val addSuppressedMethod: Method? = Throwable::class.java
                .methods
                .firstOrNull {
                    it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
                }
                .also {
                    Throwable::class.java.methods
                        .firstOrNull { m -> m.name == "getSuppressed" }
                }
        }
    }

}
