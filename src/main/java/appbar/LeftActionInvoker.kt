/*
 * Runs the configuration's left action, doing nothing when no left action is set.
 */
package appbar

class LeftActionInvoker(
    private val config: TopAppBarConfiguration,
) : () -> Unit {
    override fun invoke(): Unit {
        config.leftAction?.action()
    }
}
