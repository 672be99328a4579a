/*
 * Callback that does nothing, passed when a save needs no follow-up.
 */
package app.calendar

internal object NoOpAction : () -> Unit {
  override fun invoke() {}
}
