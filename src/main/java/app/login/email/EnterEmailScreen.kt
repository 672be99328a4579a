/*
 * Shows the enter-email step by registering a back handler and passing everything else to
 * EnterEmailConfiguration. The caller owns the name, email and button state and passes them in as
 * values; edits and clicks go back out through the callbacks.
 */
package app.login.email

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.roundedbutton.ButtonState

/**
 * backFunction goes only to the back handler; every other parameter is forwarded to EnterEmailConfiguration.
 */
@Composable
internal fun EnterEmailScreen(
    modifier: Modifier,
    name: String,
    email: String,
    contactText: String?,
    roundedButtonState: ButtonState,
    onNameTextChange: (name: String) -> Unit,
    onEmailTextChange: (email: String) -> Unit,
    onNextButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
    backFunction: () -> Unit
) {
    // The enabled flag is fixed at true, so while this composable is in composition every system
    // back press goes to backFunction instead of the default back handling.
    BackHandler(true, backFunction)
    // contactText is forwarded under the name buttonText and may be null.
    EnterEmailConfiguration(
        modifier = modifier,
        name = name,
        email = email,
        buttonText = contactText,
        roundedButtonState = roundedButtonState,
        onNameTextChange = onNameTextChange,
        onEmailTextChange = onEmailTextChange,
        onNextButtonClicked = onNextButtonClicked,
        onContactTextClicked = onContactTextClicked,
    )
}
