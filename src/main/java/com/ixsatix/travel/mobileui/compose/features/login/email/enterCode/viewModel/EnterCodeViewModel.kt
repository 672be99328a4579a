/*
 * Drives sign-in with an emailed code: at creation it loads the stored user, emitting
 * NavigateToSignInEffect when an access token already exists, otherwise keeping the user's email
 * for verification. UI events run through handleUIEvent on the main dispatcher; typed or
 * deep-linked codes are cut to four characters, and once four are present verification starts
 * automatically. Verification calls the code use case, then saves the returned merchant id and
 * token; on success it sets the UAirship named user and emits navigation. Screen state lives in
 * one StateFlow changed through update, while navigation goes out as one-shot effects on a
 * SharedFlow.
 */
package com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent
import app.ui.button.ButtonState
import app.usecases.authentication.SendEmailCodeVerificationCoroutinesUseCase
import app.usecases.user.GetUserFromMemoryUseCase
import app.usecases.user.SaveRoadmapCredentialsAndEmailCoroutinesUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeScreenState.ErrorType.ErrorGettingUserData
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeScreenState.SignInErrorLabel.WrongVerificationCode
import com.urbanairship.UAirship
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EnterCodeViewModel @Inject constructor(
    private val userDataRepository: GetUserFromMemoryUseCase,
    private val verificationCodeRepository: SendEmailCodeVerificationCoroutinesUseCase,
    private val authenticationRepository: SaveRoadmapCredentialsAndEmailCoroutinesUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val analyticsRepo : TripNavigationListener
) : ViewModel() {
    /**
     * Internal rather than private, so code in the same module can also write it; transitions use
     * update, which applies each change atomically.
     */
    internal val mutableUiState = MutableStateFlow(EnterCodeScreenState())

    /**
     * Observe this state to know the current UI state of this component.
     */
    val uiState: StateFlow<EnterCodeScreenState> = mutableUiState

    /**
     * Filled from the user's displayName in init; stays empty until that load finishes, or if the
     * name is null.
     */
    var emailAddress: String = ""
        private set
    /**
     * Holds the user's email, sent as the first parameter of the verification request and saved as
     * the account email.
     */
    var verificationToken: String = ""
        private set

    /**
     * No replay and no buffer: emit suspends until active collectors take the effect, and an
     * effect emitted with no collector is dropped.
     */
    internal val effects = MutableSharedFlow<ViewEffect>()

    /**
     * Observe this flow to receive one time effect messages.
     */
    val effectsFlow = effects.asSharedFlow()

    /**
     * Runs once per ViewModel but asynchronously, so a verification started before it finishes
     * sends an empty verificationToken.
     */
    init {
        viewModelScope.launch {
            val result = userDataRepository
                .execute(Unit)
            if (result.isSuccess) {
                val user = result.getOrNull()!!
                // An absent or empty access token keeps the user on this screen; any stored token
                // skips the code flow.
                if (user.roadmapAccessToken.isNullOrEmpty()) {
                    emailAddress = user.displayName ?: ""
                    verificationToken =  user.email
                    // With no email there is nothing to verify against, so the data error shows
                    // with an Idle button.
                    if (verificationToken.isEmpty()) {
                        mutableUiState.update {
                            it.copy(
                                errorMessage = ErrorGettingUserData,
                                signInButtonState = ButtonState.Idle,
                                signInErrorLabel = null
                            )
                        }

                    }
                } else {
                    effects.emit(ViewEffect.NavigateToSignInEffect)
                }
            }else{
                // A failed user load gets the same error state as a missing email.
                mutableUiState.update {
                    it.copy(
                        errorMessage = ErrorGettingUserData,
                        signInButtonState = ButtonState.Idle,
                        signInErrorLabel = null
                    )
                }
            }
        }
    }

    /**
     * Example: "123456" is cut to "1234", stored, and verification starts at once. "12" replaces
     * the whole state with a fresh one holding only "12", clearing any error. Null or empty input
     * resets to the defaults.
     */
    private suspend fun onVerificationCodeChanged(verificationCode: String?) {
        if (!verificationCode.isNullOrEmpty()) {
            if (verificationCode.length >= 4) {
                val trimmedVerificationCode = verificationCode.substring(0, 4)

                mutableUiState.update {
                    it.copy(
                        verificationCode = trimmedVerificationCode
                    )
                }
                requestCodeVerification()

            } else {
                mutableUiState.update {
                    EnterCodeScreenState(
                        verificationCode = verificationCode,
                        signInButtonState = ButtonState.Disabled
                    )
                }
            }
        } else {
            mutableUiState.update {
                EnterCodeScreenState(signInButtonState = ButtonState.Disabled)
            }
        }
    }

    /**
     * Call this function when you receive an user action in the UI.
     * @param uiEvent The user event received.
     */
    fun handleUIEvent(uiEvent: UiEvent) {
        // Each event gets its own coroutine, so a new code can arrive while an earlier
        // verification is still suspended.
        viewModelScope.launch(Dispatchers.Main) {
            when (uiEvent) {
                UiEvent.SubmitCode -> {
                    requestCodeVerification()
                }
                is UiEvent.VerificationCodeUpdated -> {
                    onVerificationCodeChanged(uiEvent.code)
                }
                is UiEvent.VerificationCodeFromDeeplink -> {
                    // Waits half a second before applying a deep-linked code, then handles it
                    // exactly like typed input.
                    delay(500L)
                    onVerificationCodeChanged(uiEvent.code)
                }
                UiEvent.BackClicked -> effects.emit(ViewEffect.NavigateToHomeEffect)
            }
        }

    }


    /**
     * Runs two steps in order: verify the code, then save the returned credentials. The button
     * reaches Success and navigation fires only if both succeed. If verification fails, the code
     * is marked wrong and the button disabled. If saving fails, ErrorGettingUserData shows with an
     * Idle button.
     */
    private suspend fun requestCodeVerification() {

        // Reached through SubmitCode with, say, "12": flags WrongVerificationCode without calling
        // the server.
        if (uiState.value.verificationCode.length < 4) {
            mutableUiState.update {
                it.copy(
                    errorMessage = null,
                    signInButtonState = ButtonState.Disabled,
                    signInErrorLabel = WrongVerificationCode
                )
            }
        } else {
            // Loading is set before the suspending call so the button shows progress during the
            // request.
            mutableUiState.update {
                it.copy(
                    errorMessage = null,
                    signInButtonState = ButtonState.Loading,
                    signInErrorLabel = null
                )
            }
            val result =
                verificationCodeRepository.execute(
                    SendEmailCodeVerificationCoroutinesUseCase.Params(
                        verificationToken,
                        uiState.value.verificationCode
                    )
                )
            if (result.isSuccess) {
                val model = result.getOrNull()!!
                trackTapEvent("Send verification code to server")

                val resultAuthentication =
                    authenticationRepository.execute(
                        SaveRoadmapCredentialsAndEmailCoroutinesUseCase.Params(
                            merchantId = model.merchantId,
                            roadmapAccessToken = model.token,
                            email = verificationToken
                        )
                    )

                if (resultAuthentication.isSuccess) {
                    trackTapEvent("User successful authenticated")
                    mutableUiState.update {
                        it.copy(
                            errorMessage = null,
                            signInButtonState = ButtonState.Success,
                            signInErrorLabel = null
                        )
                    }
                    // Links the UAirship named user to the stored device id, only after both steps
                    // have succeeded.
                    UAirship.shared().namedUser.setId(preferencesHelper.deviceID)
                    effects.emit(
                        ViewEffect.NavigateToSignInEffect
                    )
                } else {
                    trackTapEvent("Code could not be verified")
                    mutableUiState.update {
                        it.copy(
                            signInButtonState = ButtonState.Idle,
                            errorMessage = ErrorGettingUserData,
                            signInErrorLabel = null
                        )
                    }
                }
            } else {
                trackTapEvent("Code could not be verified")
                mutableUiState.update {
                    it.copy(
                        errorMessage = null,
                        signInButtonState = ButtonState.Disabled,
                        signInErrorLabel = WrongVerificationCode
                    )
                }
            }
        }
    }

    /**
     * Every event shares the same fixed first and third arguments; only the label varies, with " -
     * Email" appended, e.g. "User successful authenticated - Email".
     */
    private fun trackTapEvent(label: String) {
        analyticsRepo.onResultReceived(
            TimelineEvent.AnalyticsEvent(
                "Login",
                label.plus(" - Email"),
                "Tapped from Login"
            )
        )
    }

    /**
     * Use this class to indicate UI actions performed by the user.
     */
    sealed class UiEvent {
        object SubmitCode : UiEvent()
        data class VerificationCodeUpdated(val code: String) : UiEvent()
        /**
         * Handled like VerificationCodeUpdated, after a 500 ms delay.
         */
        data class VerificationCodeFromDeeplink(val code: String) : UiEvent()
        object BackClicked : UiEvent()
    }

    /**
     * Class describing the UI actions that are triggered only once in the UI.
     */
    sealed class ViewEffect {
        object ShowErrorEffect : ViewEffect()
        object NavigateToSignInEffect : ViewEffect()
        object NavigateToHomeEffect : ViewEffect()
    }
}
