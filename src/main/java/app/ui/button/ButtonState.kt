package app.ui.button

/**
 * Sealed, so the color when in AnimatedButton must handle every state.
 */
sealed class ButtonState {
    object Idle : ButtonState()
    object Loading : ButtonState()
    object Success : ButtonState()
    object Error : ButtonState()
    object Disabled : ButtonState()

    companion object {
        /** The state a button starts in: [Idle]. */
        val Default: ButtonState get() = Idle
    }
}
