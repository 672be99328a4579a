/*
 * Holds the immutable UI state of the Okta sign-in screen: an optional error to show and the state
 * of the animated sign-in button.
 */
package com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel

import app.ui.button.ButtonState

data class OktaLoginScreenState(
    val errorMessage: ErrorMessage? = null,
    val signInAnimatedButtonState: ButtonState = ButtonState.Idle,
) {

    enum class ErrorMessage {
        SignInErrorMessage
    }
}
