/*
 * Runs the second right-hand action, or does nothing when that slot is null.
 */
package appbar

class SecondRightActionInvoker(
    private val config: TopAppBarConfiguration
) : () -> Unit {
    override fun invoke(): Unit {
        config.secondRightAction?.action()
    }
}
