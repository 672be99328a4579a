/*
 * Runs a sign-in screen: handleUIEvent maps each UiEvent onto uiState changes or one-off UiEffect
 * values on effects. A login click clears WebView cookies, then suspends until MSAL single-account
 * setup, given the activity and the continuation, yields an AuthResult. A success must also pass
 * the authentication helper's configuration before NavigateHome is emitted; other outcomes return
 * the button to Idle. A tap counter kept across events opens support on every fifth version tap.
 */
package com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel

import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth2.AuthManager
import auth2.AuthResult
import auth.CookieRemovedCallback
import auth2.SingleAccountCreatedListener
import app.ui.button.ButtonState
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinScreenState.ErrorType
import com.microsoft.identity.client.PublicClientApplication
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.helper.AuthenticationHelper
import app.providers.AuthProvider

@HiltViewModel
class IxteLinViewModel @Inject constructor(
    private val loginRepository: AuthManager,
    private val authRepository: AuthenticationHelper,
    private val preferencesHelper: PreferencesHelper,
) : ViewModel() {

    /**
     * Internal, so code in this module may set the state too; screens read uiState.
     */
    internal val mutableUiState = MutableStateFlow(IxteLinScreenState())
    val uiState: StateFlow<IxteLinScreenState> = mutableUiState

    /**
     * Lives as long as the ViewModel and changes only on the main thread, so taps are counted one
     * at a time.
     */
    private var clickCount = 0
    sealed class UiEvent {
        object BackPressed : UiEvent()
        object VersionTapped : UiEvent()
        data class LoginButtonClicked(val activity: AppCompatActivity?) : UiEvent()
    }
    /**
     * There is no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<UiEffect>()
    val effects: SharedFlow<UiEffect> = mutableEffects.asSharedFlow()

    sealed class UiEffect {
        object NavigateNext : UiEffect()
        object ShowSupport : UiEffect()
        object NavigateHome : UiEffect()
        object ClearErrors : UiEffect()
    }

    fun handleUIEvent(event: UiEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            when (event) {
                UiEvent.VersionTapped -> {
                    // Taps one to four only raise the count; the fifth makes it 5, passes the
                    // check, resets it to 0 and shows support.
                    clickCount++
                    if (clickCount > 4) {
                        clickCount = 0
                        mutableEffects.emit(UiEffect.ShowSupport)
                    }
                }
                UiEvent.BackPressed -> {
                    mutableEffects.emit(UiEffect.NavigateNext)
                }

                is UiEvent.LoginButtonClicked -> {
                    // Loading is turned on and any old error cleared first, so a retry never shows
                    // the previous failure.
                    mutableUiState.update { it.copy(signInAnimatedButtonState = ButtonState.Loading, errorMessage = null) }

                    val activity = event.activity
                    val cookieManager = CookieManager.getInstance()
                    // Cookies are cleared so the web sign-in starts without an earlier session;
                    // removal is asynchronous and is not awaited here.
                    cookieManager.removeAllCookies(CookieRemovedCallback())
                    cookieManager.removeSessionCookies(CookieRemovedCallback())

                    // Stays suspended until the listener, which is handed the continuation,
                    // resumes it with an AuthResult.
                    val authResult = suspendCoroutine<AuthResult> { continuation ->
                        if (activity != null) {
                            PublicClientApplication.createSingleAccountPublicClientApplication(
                                loginRepository.context,
                                R.raw.msal_config,
                                SingleAccountCreatedListener(loginRepository, activity, continuation)
                            )
                        } else {
                            // With a null activity no client is built; Cancelled comes back at
                            // once and ends in the sign-in error.
                            continuation.resume(AuthResult.Cancelled)
                        }
                    }

                    when (authResult) {
                        is AuthResult.Success -> {
                            // The stored device ID goes in as userId, and only if this step
                            // succeeds is the user treated as signed in.
                            val configResult = authRepository.configureAfterAuthentication(
                                email = authResult.email,
                                userId = preferencesHelper.deviceID,
                                accessToken = authResult.accessToken,
                                authProvider = AuthProvider.Msal
                            )

                            if (configResult.isSuccess) {
                                mutableUiState.update {
                                    it.copy(
                                        signInAnimatedButtonState = ButtonState.Success,
                                        errorMessage = null
                                    )
                                }
                                mutableEffects.emit(UiEffect.NavigateHome)
                            } else {
                                // A configuration failure looks the same to the user as a failed
                                // sign-in.
                                mutableUiState.update {
                                    it.copy(
                                        signInAnimatedButtonState = ButtonState.Idle,
                                        errorMessage = ErrorType.SignInErrorMessage
                                    )
                                }
                            }
                        }

                        // Cancelling shows the same error as a failed sign-in.
                        AuthResult.Failed, AuthResult.Cancelled -> {
                            mutableUiState.update {
                                it.copy(
                                    signInAnimatedButtonState = ButtonState.Idle,
                                    errorMessage = ErrorType.SignInErrorMessage
                                )
                            }
                        }
                        AuthResult.Pending -> {
                            // Pending returns the button to Idle with no error, and nothing here
                            // retries.
                            mutableUiState.update { it.copy(signInAnimatedButtonState = ButtonState.Idle, errorMessage = null) }
                        }
                    }
                }
            }
        }
    }
}
