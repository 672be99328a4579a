/*
 * The two states a RoundedButton can be in: enabled or disabled.
 */
package app.ui.roundedbutton

sealed class ButtonState {
    object Disabled : ButtonState()
    object Enabled : ButtonState()
}
