/*
 * Builds the sign-in destination. It sets an edge-to-edge layout and system bar colors, gets a
 * view model scoped to the back stack entry, and draws the screen content on a white surface. The
 * view model's UI state drives two things: the button state in the content, and whether an alert
 * is shown. Navigation effects are collected once in a coroutine, and alert events go back to the
 * view model through IxteLinResultHandler.
 */
package ixtelin

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.alert.AlertMessageScreen
import app.alert.AlertMessageScreenModel
import app.login.eula.AcceptEulaScreen
import app.ui.accessibility.setEdgeToEdge
import app.ui.systembars.ThemeColorsProvider
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinScreenState
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel
import theming.ThemeColorsLocal

@Composable
fun AnimatedContentScope.IxteLinDestination(backStackEntry: NavBackStackEntry, navController: NavHostController) {

    val context = LocalContext.current

    context.setEdgeToEdge()

    val systemBarsStyler = ThemeColorsProvider.rememberWindowSystemBarsStyler()
    val isLightTheme = ThemeColorsLocal.LocalThemeState.current.isLightTheme()

    // The action is keyed on the styler and the theme flag, so it is rebuilt only when one of them
    // changes, for example when switching from the light to the dark theme.
    val setBarColorAction = remember(systemBarsStyler, isLightTheme) { SetBarColorAction(systemBarsStyler, isLightTheme) }
    // SideEffect runs the action after every successful composition, so the bar colors keep
    // following the current theme.
    SideEffect(setBarColorAction)

    // Passing backStackEntry ties the view model's lifetime to this navigation entry rather than
    // to the composition.
    val viewModel = hiltViewModel<IxteLinViewModel>(backStackEntry)
    val uiState = viewModel.uiState.collectAsState()

    // Results from activities started through an IntentSender are delivered to
    // ActivityResultHandler.
    rememberLauncherForActivityResult(contract = ActivityResultContracts.StartIntentSenderForResult(), onResult = ActivityResultHandler)
    // Because the key is Unit, the collector starts once when this destination enters composition
    // and is cancelled when it leaves.
    LaunchedEffect(Unit) { IxteLinNavigationCollector(viewModel, context, navController).collectEffects() }

    Surface(modifier = Modifier.background(Color.White)) {
        IxteLinScreenContent(uiState, viewModel, context)
    }

    AlertMessageScreen(
        model = when (uiState.value.errorMessage) {
            null -> null
            IxteLinScreenState.ErrorType.SignInErrorMessage -> {
                AlertMessageScreenModel(
                    message = stringResource(R.string.SomethingWentWrongWhenSigningIn),
                    iconPainter = painterResource(R.drawable.ic_alerttoptile_login),
                    iconBackgroundColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().error,
                    subIconPainter = painterResource(R.drawable.ic_circle_filled),
                    subIconColor = ThemeColorsLocal.LocalThemeState.current.getRoadmapColors().button
                )
            }
        },
        handleUIEvent = IxteLinResultHandler(viewModel)
    )

    AcceptEulaScreen.Screen()
}
