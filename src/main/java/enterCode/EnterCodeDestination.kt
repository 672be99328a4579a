/*
 * Builds the sign-in screen where the user enters an emailed verification code and connects it to
 * EnterCodeViewModel. On each composition it takes a deep-link code from the back stack entry once
 * and collects the view model's UI state. Input, submit and back actions go to the view model, and
 * the contact action opens an email chooser. The state's error type becomes an alert. Alert
 * buttons clear the error and reset the button, and for a user-data error they also start a
 * follow-up coroutine on the view model's scope.
 */
package enterCode

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alert.AlertAction
import app.alert.AlertMessageScreen
import app.alert.AlertMessageScreenModel
import app.ui.accessibility.setEdgeToEdge
import app.ui.button.ButtonState
import app.ui.systembars.ThemeColorsProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeAlertMessageCoroutine
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeAlertMessageSecondCoroutine
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeScreenState
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theming.ThemeColorsLocal

/**
 * Holds the navigation controller so the navigation collector started in invoke can move between
 * destinations.
 */
class EnterCodeDestination(
    private val navController: NavHostController
) {

    /**
     * As an operator invoke, an instance is called like a composable function with the animation
     * scope and the current back stack entry.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val context = LocalContext.current
        context.setEdgeToEdge()
        // SideEffect runs this action after every successful recomposition, so the system bar
        // styling is reapplied with the current theme's light-icon choice whenever the theme state
        // changes.
        SideEffect(
            ClearBackgroundAction(
                statusBarStyler = ThemeColorsProvider.windowSystemBarsStyler(),
                useLightIcons = ThemeColorsLocal.LocalThemeState.current.isLightTheme(),
            )
        )

        // This is null when the screen was opened without arguments or the key is absent, and an
        // empty string is treated the same as null below.
        val deeplinkVerificationCode = backStackEntry.arguments?.getString("verificationCode")
        // Scoped to the back stack entry, so recompositions reuse one view model instance for as
        // long as this entry stays on the stack.
        val viewModel: EnterCodeViewModel = hiltViewModel(backStackEntry)

        if(!deeplinkVerificationCode.isNullOrEmpty()) {
            // Clear the arguments so the deep-link code is handled only once
            backStackEntry.arguments?.clear()
            // This call runs directly during composition rather than in an effect, which is why
            // clearing the arguments first matters: the next recomposition reads null and skips
            // this block.
            viewModel.handleUIEvent(
                EnterCodeViewModel.UiEvent.VerificationCodeFromDeeplink(
                    deeplinkVerificationCode
                )
            )
        }

        // Every new uiState value triggers recomposition of the parts of this function that read
        // state.
        val state by viewModel.uiState.collectAsState()

        // Keyed on Unit, the collector starts once when the destination enters composition and is
        // cancelled when it leaves, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            EnterCodeNavigationCollector(
                viewModel = viewModel,
                context = context,
                navController = navController
            ).collect()
        }

        Surface (
            modifier = Modifier.background(Color.White),
            content = {
                Content(
                    emailAddress = viewModel.emailAddress,
                    email = viewModel.verificationToken,
                    verificationCode = state.verificationCode,
                    signInErrorLabel = state.signInErrorLabel?.let {
                        // The label's actual value is ignored: any non-null label shows the same
                        // fixed invalid-code text, and null shows no label.
                        stringResource(id = R.string.TheCodeYouEnteredIsInvalid)
                    },
                    signInAnimatedButtonState = state.signInButtonState,
                    onCodeTextChange = EnterCodeChangeListener(viewModel),
                    onSignInButtonClicked = {
                        viewModel.handleUIEvent(
                            EnterCodeViewModel.UiEvent.SubmitCode
                        )
                    },
                    onContactTextClicked = {
                        context.startActivity(
                            Intent.createChooser(
                                Intent(
                                    Intent.ACTION_SENDTO,
                                    Uri.fromParts(
                                        "mailto",
                                        context.getString(R.string.appFeedbackEmail),
                                        null
                                    )
                                ),
                                context.getString(R.string.SendEmail)
                            )
                        )
                    },
                    modifier = Modifier,
                    backFunction = {
                        viewModel.handleUIEvent(
                            EnterCodeViewModel.UiEvent.BackClicked
                        )
                    }
                )
            }
        )

        // Because this when is an expression, its branches must cover every ErrorType plus null,
        // so adding an error type requires a branch here. Both listed types show the same sign-in
        // failure alert, and null yields no model, so no alert is shown.
        val alertMessage: AlertMessageScreenModel? = when(state.errorMessage) {
            EnterCodeScreenState.ErrorType.SignInErrorMessage,
            EnterCodeScreenState.ErrorType.ErrorGettingUserData -> AlertMessageScreenModel(
                message = stringResource(id = R.string.SomethingWentWrongWhenSigningIn),
                iconPainter = painterResource(id = R.drawable.error_icon),
                iconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().error,
                subIconPainter = painterResource(id = R.drawable.cancel_wrapper),
                subIconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().button,
            )
            null -> null
        }

        AlertMessageScreen (
            model = alertMessage,
            handleUIEvent = {
                when (it) {
                    AlertAction.PrimaryAction -> {
                        // The error type is read before the update below clears it, and reversing
                        // the order would always see null and never start the follow-up coroutine.
                        if (viewModel.mutableUiState.value.errorMessage == EnterCodeScreenState.ErrorType.ErrorGettingUserData) {
                            viewModel.mutableUiState.update { state ->
                                state.copy(
                                    errorMessage = null,
                                    signInButtonState = ButtonState.Idle,
                                    signInErrorLabel = null,
                                )
                            }

                            // Launched on the view model's scope on the main thread, so the work
                            // continues even if this screen leaves composition after the alert
                            // closes.
                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                viewModel.EnterCodeAlertMessageCoroutine()
                            }
                        } else {
                            // Any other error is simply dismissed: the alert disappears because
                            // errorMessage becomes null, and the sign-in button returns to Idle.
                            viewModel.mutableUiState.update { state ->
                                state.copy(
                                    errorMessage = null,
                                    signInButtonState = ButtonState.Idle,
                                    signInErrorLabel = null,
                                )
                            }
                        }
                    }
                    // Mirrors the primary action, except that a user-data error starts the second
                    // follow-up coroutine instead.
                    AlertAction.SecondaryAction -> {
                        if (viewModel.mutableUiState.value.errorMessage == EnterCodeScreenState.ErrorType.ErrorGettingUserData) {
                            viewModel.mutableUiState.update { state ->
                                state.copy(
                                    errorMessage = null,
                                    signInButtonState = ButtonState.Idle,
                                    signInErrorLabel = null,
                                )
                            }

                            viewModel.viewModelScope.launch(Dispatchers.Main) {
                                viewModel.EnterCodeAlertMessageSecondCoroutine()
                            }
                        } else {
                            viewModel.mutableUiState.update { state ->
                                state.copy(
                                    errorMessage = null,
                                    signInButtonState = ButtonState.Idle,
                                    signInErrorLabel = null,
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}
