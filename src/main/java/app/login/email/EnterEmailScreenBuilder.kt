/*
 * Builds the email-entry step of the login flow as a composable tied to a Hilt view model that is
 * scoped to the navigation back-stack entry. Each composition sets edge-to-edge drawing and a
 * transparent system bar background. It then collects the view model's one-shot events to open the
 * verification-code route, go up, or finish the activity. Text edits write straight into the view
 * model's fields, and a sign-in error in the state becomes an alert whose actions clear that
 * error.
 */
package app.login.email

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.content.Intent
import android.net.Uri
import com.emburse.allianz.travel.R
import theming.ThemeColorsLocal
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailScreenState
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel
import app.alert.AlertMessageScreenModel
import app.login.eula.AcceptEulaScreen
import app.navigation4.EnterVerificationCodeDestination
import app.ui.accessibility.findActivity
import app.ui.accessibility.setEdgeToEdge
import app.ui.roundedbutton.ButtonState
import kotlinx.coroutines.flow.update

/**
 * The controller is used only to react to navigation events coming from the view model.
 */
internal class EnterEmailScreenBuilder(

    private val navController: NavHostController,

    ) {

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStack: NavBackStackEntry,
    ) {
        val context = LocalContext.current
        context.setEdgeToEdge()
        app.ui.systembars.ThemeColorsProvider.windowSystemBarsStyler().run {
            val current = ThemeColorsLocal.LocalThemeState.current
            val isLight = current.isLightTheme()
            // Keying remember on the styler and the light flag means a new action is made only
            // when either changes, such as a switch between light and dark theme.
            val backgroundAction = remember(this, isLight) { TransparentBackgroundAction(this, isLight) }

            // SideEffect runs after every successful composition, so the bar styling is re-applied
            // each time this screen recomposes.
            SideEffect(backgroundAction)
        }
        // Passing backStack scopes the view model to this destination's entry, so its state
        // outlives recomposition and lasts as long as the entry.
        val viewModel: EnterEmailViewModel = hiltViewModel(backStack)
        val uiState by viewModel.uiState.collectAsState()
        // Keyed on Unit, the collector starts once when the screen enters composition and is
        // cancelled when it leaves; recomposition does not restart it.
        LaunchedEffect(Unit) {
            viewModel.events.collect { event ->
                when (event) {
                    EnterEmailViewModel.EnterEmailEffect.NavigateToEnterCode -> navController.navigate(
                        EnterVerificationCodeDestination.route,
                    )

                    // navigateUp pops this destination, returning to whatever screen precedes it
                    // in the back stack.
                    EnterEmailViewModel.EnterEmailEffect.NavigateToSignUp -> navController.navigateUp()
                    // findActivity may return null, in which case the back event does nothing.
                    EnterEmailViewModel.EnterEmailEffect.NavigateBack -> context.findActivity()?.finish()
                }
            }
        }
        Surface(modifier = Modifier.background(Color.White)) {
            EnterEmailScreen(
                modifier = Modifier,
                name = viewModel.userName,
                email = viewModel.email,
                contactText = if (uiState.emailLabelError != null) stringResource(R.string.TheEmailAddressYouEnteredIsInvalid) else null,
                roundedButtonState = uiState.nextButtonState,
                onNameTextChange = {
                    viewModel.userName = it
                },
                onEmailTextChange = {
                    viewModel.email = it
                    viewModel.mutableState.update { it.copy(emailLabelError = null) }
                },
                onNextButtonClicked = {
                    viewModel.onUiEvent(EnterEmailViewModel.EnterEmailUiEvent.SubmitClicked)
                },
                onContactTextClicked = {
                    val email = context.getString(R.string.appFeedbackEmail)
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the
                        // address comes from a string resource.
                        data = Uri.fromParts("mailto", email, null)
                    }
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.SendEmail)
                        )
                    )
                },
                backFunction = {
                    viewModel.onUiEvent(EnterEmailViewModel.EnterEmailUiEvent.BackClicked)
                }
            )
        }

        // A null errorMessage yields a null model for AlertMessageScreen. Because this when is
        // used as a value, it must cover every SignInError case.
        val loadingDialogModel: AlertMessageScreenModel? = uiState.errorMessage?.let {
            when (it) {
                EnterEmailScreenState.SignInError.SignInErrorMessage -> {
                    AlertMessageScreenModel(
                        message = stringResource(R.string.SomethingWentWrongWhenSigningIn),
                        iconPainter = painterResource(R.drawable.graphic_20x_web),
                        iconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().error,
                        subIconPainter = painterResource(R.drawable.ic_error_close),
                        subIconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().button
                    )
                }
            }
        }

        // Any dialog action clears the error and re-enables the next button
        app.alert.AlertMessageScreen(model = loadingDialogModel) { action: app.alert.AlertAction ->
            when (action) {
                app.alert.AlertAction.PrimaryAction -> {
                    viewModel.mutableState.update {
                        it.copy(errorMessage = null, nextButtonState = ButtonState.Enabled)
                    }
                }

                app.alert.AlertAction.SecondaryAction -> {
                    viewModel.mutableState.update {
                        it.copy(errorMessage = null, nextButtonState = ButtonState.Enabled)
                    }
                }
            }
        }
        // Composed on every pass of this builder, after the form and the alert.
        AcceptEulaScreen.Screen()
    }

}
