/*
 * Registers the Okta login destination in the navigation graph and builds its content. The window
 * is set edge to edge with a transparent status bar, a Hilt view model scoped to the back stack
 * entry is obtained, and its collected state drives the login screen and the alert. A coroutine
 * started once per entry handles navigation, and the screen's callbacks forward to the view model
 * or the context. A sign-in error in state becomes an alert model; either alert action clears the
 * error and resets the button to idle by writing directly to the view model's mutable state, and
 * the EULA screen is composed last.
 */
package app.okta

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.alert.AlertAction
import app.alert.AlertMessageScreen
import app.alert.AlertMessageScreenModel
import app.login.eula.AcceptEulaScreen
import app.ui.accessibility.setEdgeToEdge
import app.ui.button.ButtonState
import app.ui.systembars.ThemeColorsProvider
import app.login3.OktaLoginRoute
import com.emburse.allianz.travel.R
import theming.ThemeColorsLocal
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginScreenState
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel
import kotlinx.coroutines.flow.update

fun NavGraphBuilder.oktaLoginNavigation(navController: NavHostController) {
    composable(route = OktaLoginRoute.route) { backStackEntry ->
        val context = LocalContext.current
        context.setEdgeToEdge()
        val systemBars = ThemeColorsProvider.rememberWindowSystemBarsStyler()
        val themeState = ThemeColorsLocal.LocalThemeState.current
        val isLightMode = themeState.isLightTheme()

        // SideEffect runs after every successful composition, so the status bar styling is
        // reapplied whenever the theme mode changes; the action object is built and then invoked
        // at once.
        SideEffect {
            TransparentStatusBarAction(systemBars, isLightMode)()
        }

        // Passing the back stack entry scopes the view model to this destination, so it survives
        // recomposition and is cleared only when the entry leaves the back stack.
        val viewModel = hiltViewModel<OktaLoginViewModel>(backStackEntry)
        // Reading state.value below subscribes this composable, so each new state emission
        // recomposes the button and alert.
        val state = viewModel.state.collectAsState()

        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartIntentSenderForResult(),
            onResult = OktaActivityResultHandler(viewModel),
        )

        // The constant Unit key starts the navigation coroutine once when the destination enters
        // composition; recomposition never restarts it, and it is cancelled when the destination
        // leaves.
        LaunchedEffect(Unit) {
            OktaLoginNavigationCoroutine(viewModel, context, navController)()
        }

        Surface(modifier = Modifier.background(Color.White)) {
            OktaLoginScreen(
                modifier = Modifier,
                signInAnimatedButtonState = state.value.signInAnimatedButtonState,
                onLoginButtonClicked = OktaLoginContextAction(viewModel, context),
                onContactTextClicked = SendFeedbackEmailAction(context),
                onHiddenFiveTapButtonClicked = OktaLoginEventAction(viewModel),
                backFunction = {
                    viewModel.handleUIEvent(OktaLoginViewModel.Event.Dismissed)
                },
            )
        }
        // Start: Alert section
        val alertMessage = when (state.value.errorMessage) {
            // Only the sign-in error produces an alert model; a null error passes a null model to
            // AlertMessageScreen.
            OktaLoginScreenState.ErrorMessage.SignInErrorMessage -> AlertMessageScreenModel(
                message = stringResource(R.string.SomethingWentWrongWhenSigningIn),
                iconPainter = painterResource(R.drawable.round_sentiment_neutral_24),
                iconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().error,
                subIconPainter = painterResource(R.drawable.background_genericdialog),
                subIconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().button,
            )
            null -> null
        }
        AlertMessageScreen(model = alertMessage) {
            // Both actions reset the state in the same way, so whichever button dismisses the
            // alert, errorMessage becomes null and the next recomposition yields no alert model;
            // any other action leaves the state untouched.
            when (it) {
                AlertAction.PrimaryAction -> {
                    // MutableStateFlow.update applies the copy atomically, so a concurrent state
                    // change from the view model is retried rather than lost.
                    viewModel.mutableState.update { current ->
                        current.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Idle)
                    }
                }
                AlertAction.SecondaryAction -> {
                    viewModel.mutableState.update { current ->
                        current.copy(errorMessage = null, signInAnimatedButtonState = ButtonState.Idle)
                    }
                }
                else -> Unit
            }
        }
        // Stop: Alert section
        AcceptEulaScreen.Screen()
    }
}
