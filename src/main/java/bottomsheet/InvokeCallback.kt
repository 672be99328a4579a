/*
 * Wraps a lambda in a named function type whose invoke only forwards to it.
 */
package bottomsheet

internal class InvokeCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
