/*
 * Immutable screen state holding an optional sign-in error, null when there is none, and the
 * button state, starting at Idle.
 */
package com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel

import app.ui.button.ButtonState

data class IxteLinScreenState(
    val errorMessage: ErrorType? = null,
    val signInAnimatedButtonState: ButtonState = ButtonState.Idle,
) {
    enum class ErrorType {
        SignInErrorMessage
    }
}
