/*
 * Wraps a bar action as a callback that runs it and reports true.
 */
package appbar

class ActionInvokerA(
    private val action: TopAppBarConfiguration.Action
) : () -> Boolean {
    override fun invoke(): Boolean {
        action.action()
        return true
    }
}
