/*
 * Runs the configuration's first right-hand action and expects that action to be set.
 */
package appbar

class FirstRightActionInvoker(
    private val config: TopAppBarConfiguration
) : () -> Unit {
    override fun invoke(): Unit {
        config.firstRightAction!!.action()
    }
}
