/*
 * Immutable state for the email entry screen. It holds an optional sign-in error, the next
 * button's state and an optional field error. By default there is no error and the button is
 * enabled.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel

import app.ui.roundedbutton.ButtonState

data class EnterEmailScreenState(
    val errorMessage: EnterEmailScreenState.SignInError? = null,
    val nextButtonState: ButtonState = ButtonState.Enabled,
    val emailLabelError: EnterEmailScreenState.EmailValidationError? = null,
) {
    enum class EmailValidationError {
        UserEmailEmpty, WrongFormatEmail, EmailDomainNotAllowed,
    }

    enum class SignInError {
        SignInErrorMessage,
    }
}
