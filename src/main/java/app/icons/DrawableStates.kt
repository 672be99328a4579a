/*
 * Shared single-state arrays for drawable state matching; the negated attribute in UNCHECKED_STATE
 * means "not checked".
 */
package app.icons

object DrawableStates {
    val PRESSED_STATE = intArrayOf(android.R.attr.state_pressed)
    val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    val UNCHECKED_STATE = intArrayOf(-android.R.attr.state_checked)
    val ENABLED_STATE = intArrayOf(android.R.attr.state_enabled)
}
