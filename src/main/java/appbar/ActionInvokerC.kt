/*
 * Turns a bar action into a callback that runs it and answers true.
 */
package appbar

class ActionInvokerC(
    private val action: TopAppBarConfiguration.Action
) : () -> Boolean {
    override fun invoke(): Boolean {
        action.action()
        return true
    }
}
