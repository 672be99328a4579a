/*
 * Immutable snapshot the enter-code screen renders: the typed code, an optional general error, the
 * sign-in button state and an optional label on the code field.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel

import app.ui.button.ButtonState

data class EnterCodeScreenState(
    val verificationCode: String = "",
    val errorMessage: ErrorType? = null,
    val signInButtonState: ButtonState = ButtonState.Disabled,
    val signInErrorLabel: SignInErrorLabel? = null
){
    enum class SignInErrorLabel {
        WrongVerificationCode,
        EmptyVerificationCode
    }

    enum class ErrorType {
        SignInErrorMessage,
        ErrorGettingUserData
    }
}
