/*
 * Provides a separate shared no-op callback, used as the default dismiss handler.
 */
package app.ui.sheet

object NoOpDismissAction : () -> Unit {
    override fun invoke() = Unit
}
