/*
 * Adapts a bar action into a callback that runs it, then returns true.
 */
package appbar

class ActionInvokerB(
    private val action: TopAppBarConfiguration.Action
) : () -> Boolean {
    override fun invoke(): Boolean {
        action.action()
        return true
    }
}
