/*
 * Wraps the login configuration UI with back handling: system back presses go to backFunction, and
 * the other inputs pass unchanged to OktaLoginConfiguration.
 */
package app.okta

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

@Composable
fun OktaLoginScreen(
    modifier: Modifier,
    signInAnimatedButtonState: ButtonState,
    onLoginButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
    onHiddenFiveTapButtonClicked: () -> Unit,
    backFunction : () -> Unit
) {
    // While this composable is in composition, the handler consumes back presses, so the default
    // back navigation does not run.
    BackHandler {
        backFunction()
    }
    OktaLoginConfiguration(
        modifier = modifier,
        signInAnimatedButtonState = signInAnimatedButtonState,
        onLoginButtonClicked = onLoginButtonClicked,
        onContactTextClicked = onContactTextClicked,
        onHiddenFiveTapButtonClicked = onHiddenFiveTapButtonClicked,
    )
}
