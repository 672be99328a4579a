package enterCode

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonState

/**
 * Wraps EnterCodeScreen so that system back is routed to backFunction while this content is
 * composed.
 */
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
    // System back is intercepted, so the view model's BackClicked handling replaces the default
    // pop.
    BackHandler(onBack = backFunction)
    EnterCodeScreen(
        modifier = modifier,
        emailAddress = emailAddress,
        email = email,
        verificationCode = verificationCode,
        signInErrorLabel = signInErrorLabel,
        signInAnimatedButtonState = signInAnimatedButtonState,
        onCodeTextChange = onCodeTextChange,
        onSignInButtonClicked = onSignInButtonClicked,
        onContactTextClicked = onContactTextClicked
    )
}
