/*
 * Supplies one shared function that reports any integer action id as handled.
 */
package app.ui.sheet

object IntToTrueFunction : (Int) -> Boolean {
    override fun invoke(actionId: Int): Boolean = true
}
