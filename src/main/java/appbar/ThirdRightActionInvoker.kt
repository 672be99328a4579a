/*
 * Runs the configuration's third right-hand action and expects that action to be present.
 */
package appbar

class ThirdRightActionInvoker(
    private val config: TopAppBarConfiguration
) : () -> Unit {
    override fun invoke(): Unit {
        config.thirdRightAction!!.action()
    }
}
