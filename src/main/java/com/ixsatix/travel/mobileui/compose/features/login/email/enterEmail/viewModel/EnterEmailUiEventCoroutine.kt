/*
 * Handles the email screen's events. On submit it validates the email and checks its domain
 * against the loaded list. It then saves the name and email, asks for a code, and updates state
 * and effects to match. State goes through mutableState and one-shot navigation through
 * mutableEvents, both owned by the view model. The next button is disabled at the start of a
 * submit and enabled again on every path that ends it.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel

import android.util.Patterns
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailScreenState.EmailValidationError.EmailDomainNotAllowed
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailScreenState.EmailValidationError.WrongFormatEmail
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel.EnterEmailEffect
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel.EnterEmailUiEvent
import kotlinx.coroutines.flow.update
import app.ui.roundedbutton.ButtonState
import app.timeline4.TimelineEvent.AnalyticsEvent
import java.util.Locale

internal suspend fun EnterEmailViewModel.EnterEmailUiEventCoroutine(uiEvent: EnterEmailUiEvent) {
    when (uiEvent) {
        is EnterEmailUiEvent.SubmitClicked -> {
            // Clears the sign-in error and disables the button before any check, so a submit in
            // progress shows as busy; emailLabelError is kept until a later step sets it.
            mutableState.update {
                it.copy(
                    errorMessage = null,
                    nextButtonState = ButtonState.Disabled,
                )
            }
            // An empty email also ends here with WrongFormatEmail; the check uses Android's
            // built-in email pattern.
            if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                mutableState.update {
                    it.copy(
                        errorMessage = null,
                        emailLabelError = WrongFormatEmail,
                        nextButtonState = ButtonState.Enabled,
                    )
                }
                return
            } else {
                // An empty list means no domain restriction, which is also the case until the view
                // model's domain load succeeds.
                if (acceptedDomains.isNotEmpty()) {
                    val domain = email.substringAfter("@", email).lowercase(Locale.ROOT)
                    val emailHasAcceptedDomainInUiConfig =
                        acceptedDomains.any { it == domain }
                    if (!emailHasAcceptedDomainInUiConfig) {
                        mutableState.update {
                            it.copy(
                                errorMessage = null,
                                emailLabelError = EmailDomainNotAllowed,
                                nextButtonState = ButtonState.Enabled,
                            )
                        }
                        return
                    }
                }
                // The name is saved only if one was typed, and before the email is saved and the
                // code requested.
                if (userName.isNotEmpty()) {
                    analyticsRepo.onResultReceived(
                        AnalyticsEvent(
                            "User name",
                            "Added",
                            "Tapped from Login"
                        )
                    )
                    userNameUseCase.execute(userName)
                }
                checkEmailUseCase.execute(email)
                // Only the code request's result is checked; it decides between moving on and
                // showing the sign-in error.
                val result = requestCodeUseCase.execute(email)
                if (result.isSuccess) {
                    analyticsRepo.onResultReceived(
                        AnalyticsEvent(
                            "Login",
                            "Request server to send code - Email",
                            "Tapped from Login"
                        )
                    )
                    mutableState.update {
                        it.copy(
                            errorMessage = null,
                            emailLabelError = null,
                            nextButtonState = ButtonState.Enabled,
                        )
                    }
                    // Emitted after the state is reset, so the screen is enabled and error-free
                    // when the user comes back.
                    mutableEvents.emit(EnterEmailEffect.NavigateToEnterCode)
                } else {
                    analyticsRepo.onResultReceived(
                        AnalyticsEvent(
                            "Login",
                            "Request server to send code failed - Email",
                            "Tapped from Login"
                        )
                    )
                    mutableState.update {
                        it.copy(
                            errorMessage = EnterEmailScreenState.SignInError.SignInErrorMessage,
                            emailLabelError = null,
                            nextButtonState = ButtonState.Enabled
                        )
                    }
                }
            }
        }
        is EnterEmailUiEvent.BackClicked -> {
            mutableEvents.emit(EnterEmailEffect.NavigateBack)
        }
    }
}
