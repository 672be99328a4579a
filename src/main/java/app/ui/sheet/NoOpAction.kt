/*
 * Provides one shared no-argument callback that does nothing when invoked.
 */
package app.ui.sheet

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
