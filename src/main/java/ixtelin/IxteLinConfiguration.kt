/*
 * Builds the sign-in welcome texts from string resources and passes them, with the button state
 * and three click callbacks, to IxteLinLayout inside a column. The help sentence is an annotated
 * string in which only the contact phrase is underlined and tagged.
 */
package ixtelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonState
import com.emburse.allianz.travel.R

@Composable
fun IxteLinConfiguration(
    modifier: Modifier,
    signInAnimatedButtonState: ButtonState,
    onLoginButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
    onHiddenFiveTapButtonClicked: () -> Unit
) {
    val appName = stringResource(id = R.string.appName)
    val title = stringResource(id = R.string.WelcomeToYourTravelApp)
    // The app name fills the placeholder in this resource string.
    val subtitle = stringResource(id = R.string.YouAreAboutToAccessYourMyTrips, appName)
    // The same string is both tag and annotation value, and IxteLinLayout receives it so it can
    // look up this span by tag.
    val contactTextTag = "contactTextTag"
    val contactText = buildAnnotatedString {
        // The trailing space keeps the help sentence and the contact phrase from running together.
        append(stringResource(id = R.string.NeedHelpSigningIn) + " ")
        // The annotation covers only the text appended before pop, so a tag lookup matches the
        // contact phrase and not the help sentence.
        pushStringAnnotation(tag = contactTextTag, annotation = contactTextTag)
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(id = R.string.PleaseContactUs))
        }
        pop()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on the Column, not on this layout.
        IxteLinLayout(
            loginTitle = title,
            loginParagraph = subtitle,
            contactText = contactText,
            contactTextTag = contactTextTag,
            signInAnimatedButtonState = signInAnimatedButtonState,
            onContactTextClicked = onContactTextClicked,
            onLoginButtonClicked = onLoginButtonClicked,
            onHiddenFiveTapButtonClicked = onHiddenFiveTapButtonClicked
        )
    }
}
