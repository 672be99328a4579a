/*
 * Lays out the sign-in screen by registering a back handler and delegating the rest to
 * IxteLinConfiguration. It keeps no state of its own and only forwards callbacks.
 */
package ixtelin

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

object IxteLinScreen {

    @Composable
    fun Content(
        modifier: Modifier,
        signInAnimatedButtonState: ButtonState,
        onLoginButtonClicked: () -> Unit,
        onContactTextClicked: () -> Unit,
        onHiddenFiveTapButtonClicked: () -> Unit,
        backFunction: () -> Unit
    ) {
        // While this content is composed, system back presses call backFunction instead of going
        // to the default back handling.
        BackHandler(onBack = backFunction)
        IxteLinConfiguration(
            modifier = modifier,
            signInAnimatedButtonState = signInAnimatedButtonState,
            onLoginButtonClicked = onLoginButtonClicked,
            onContactTextClicked = onContactTextClicked,
            onHiddenFiveTapButtonClicked = onHiddenFiveTapButtonClicked
        )
    }
}
