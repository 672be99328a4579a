/*
 * Lays out the enter-code screen by forwarding every value and callback to EnterCodeConfiguration,
 * after taking over the system back gesture.
 */
package enterCode

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

@Composable
fun Content(
    modifier: Modifier,
    emailAddress: String?,
    email: String,
    verificationCode: String,
    signInErrorLabel: String?,
    signInAnimatedButtonState: ButtonState,
    onCodeTextChange: (String) -> Unit,
    onSignInButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
    backFunction: () -> Unit,
) {
    // While this is composed, system back calls backFunction instead of the default pop, so the
    // view model decides what back does.
    BackHandler(onBack = backFunction)
    EnterCodeConfiguration(
        modifier = modifier,
        firstName = emailAddress,
        email = email,
        verificationCode = verificationCode,
        errorText = signInErrorLabel,
        signInAnimatedButtonState = signInAnimatedButtonState,
        onCodeTextChange = onCodeTextChange,
        onSignInButtonClicked = onSignInButtonClicked,
        onContactTextClicked = onContactTextClicked
    )
}
