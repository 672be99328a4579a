/*
 * Runs the wrapped bar action when invoked and always returns true afterwards.
 */
package appbar

class ActionInvokerD(
    private val action: TopAppBarConfiguration.Action
) : () -> Boolean {
    override fun invoke(): Boolean {
        action.action()
        return true
    }
}
