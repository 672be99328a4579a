/*
 * Drives the Okta sign-in screen: the UI passes Events to handleUIEvent, which updates a StateFlow
 * of OktaLoginScreenState and emits one-off Effects on a SharedFlow. Each event is handled in its
 * own coroutine on the main dispatcher. A login click sets the button to loading and suspends
 * until the Okta web flow answers with an AuthResult. On success, the email, subject id and access
 * token go to AuthenticationHelper, and success is reported only if that step succeeds too.
 * Failures and a missing browser show the sign-in error, and a cancellation just resets the
 * button.
 */
package com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthResult
import app.auth2.OktaAuthCallback
import app.auth2.OktaWebAuthManager
import app.login.helper.AuthenticationHelper
import app.providers.AuthProvider
import app.ui.accessibility.findActivity
import app.ui.button.ButtonState
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OktaLoginViewModel @Inject constructor(
    val oktaAuth: OktaWebAuthManager,
    private val repository: AuthenticationHelper,
) : ViewModel() {

    sealed class Effect {
        object NavigateBack : Effect()
        object TooManyAttempts : Effect()
        object SignInSucceeded : Effect()
        object Retry : Effect()
    }

    sealed class Event {
        object Dismissed : Event()
        object SignInAttempted : Event()
        data class LoginButtonClicked(val context: Context) : Event()
    }

    /**
     * Counts SignInAttempted events since the last reset; handleUIEvent changes it only on the
     * main dispatcher, so increments from separate events run one after another.
     */
    var attempts = 0

    internal val mutableState = MutableStateFlow(OktaLoginScreenState())
    val state: StateFlow<OktaLoginScreenState> = mutableState

    /**
     * Has no replay, so an effect emitted while nothing collects is lost, and emit waits for any
     * active collectors.
     */
    private val effects = MutableSharedFlow<Effect>()
    val effectsFlow: SharedFlow<Effect> = effects.asSharedFlow()

    fun handleUIEvent(event: Event) {
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                is Event.LoginButtonClicked -> {
                    // Clears any earlier error so a retry starts from a clean screen, and shows
                    // progress while the browser flow runs.
                    mutableState.update {
                        it.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Loading)
                    }

                    val context = event.context
                    // The Okta web sign-in reports back through a callback, which resumes this coroutine.
                    when (val result = suspendCoroutine<AuthResult> { continuation ->
                        val callback = OktaAuthCallback(oktaAuth, continuation)
                        // The callback is registered before signIn is called, so it is already in
                        // place when the browser flow returns.
                        oktaAuth.webAuthClient.registerCallback(callback, context.findActivity())

                        // Drops any stored session first, so this sign-in does not start from the
                        // tokens of an earlier one.
                        oktaAuth.webAuthClient.sessionClient.clear()
                        context.findActivity()
                            ?.let { activity -> oktaAuth.webAuthClient.signIn(activity, null) }
                    }) {
                        is AuthResult.Success -> {
                            // The Okta result alone does not complete login; this step must also
                            // succeed before SignInSucceeded is sent.
                            val authResult = repository.configureAfterAuthentication(
                                result.email, result.subId,
                                result.accessToken, AuthProvider.Okta
                            )

                            // The button is set to Success before the effect is emitted, so the
                            // screen already shows that state when it reacts.
                            if (authResult.isSuccess) {
                                mutableState.update {
                                    it.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Success)
                                }
                                effects.emit(Effect.SignInSucceeded)
                            } else {
                                mutableState.update {
                                    it.copy(
                                        errorMessage = OktaLoginScreenState.ErrorMessage.SignInErrorMessage,
                                        signInAnimatedButtonState = ButtonState.Idle
                                    )
                                }
                            }
                        }
                        // A cancelled flow is not treated as an error: only the button returns to
                        // Idle.
                        AuthResult.Cancelled -> {
                            mutableState.update {
                                it.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Idle)
                            }
                        }
                        AuthResult.Failed -> {
                            mutableState.update {
                                it.copy(
                                    errorMessage = OktaLoginScreenState.ErrorMessage.SignInErrorMessage,
                                    signInAnimatedButtonState = ButtonState.Idle
                                )
                            }
                        }
                        // Handled the same as Failed, so the user sees the same sign-in error.
                        AuthResult.NoBrowserError -> {
                            mutableState.update {
                                it.copy(
                                    errorMessage = OktaLoginScreenState.ErrorMessage.SignInErrorMessage,
                                    signInAnimatedButtonState = ButtonState.Idle
                                )
                            }
                        }
                    }
                }
                Event.SignInAttempted -> {
                    attempts += 1
                    // For example, events one to four raise the count to 4 with no effect; the
                    // fifth makes it 5, which is above 4, so the count resets to 0 and
                    // TooManyAttempts is sent.
                    if (attempts > 4) {
                        attempts = 0
                        effects.emit(Effect.TooManyAttempts)
                    }
                }
                // Dismissal only requests navigation; the state and the attempt count are left
                // unchanged.
                Event.Dismissed -> {
                    effects.emit(Effect.NavigateBack)
                }
            }
        }
    }
}
