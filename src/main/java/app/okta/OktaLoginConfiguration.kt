/*
 * Builds the Okta sign-in body: localized title and paragraph strings are filled with the app
 * name, help text is built with an underlined, tagged contact phrase, and all of it goes, with the
 * caller's button state and click callbacks, into OktaLoginLayout inside a column spaced 20dp
 * apart.
 */
package app.okta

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

// Tag and annotation value marking the clickable contact part of the help text
private const val CONTACT_TEXT_TAG = "contactTextTag"

@Composable
@Suppress("LongParameterList")
fun OktaLoginConfiguration(
    modifier: Modifier,
    signInAnimatedButtonState: ButtonState,
    onLoginButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
    onHiddenFiveTapButtonClicked: () -> Unit,
) {
    val appName = stringResource(R.string.appName)
    val accessMessage = stringResource(R.string.AccessYourApp, appName)
    // The app name is passed twice because this string takes two format arguments.
    val youAreAboutToAccess = stringResource(R.string.YoureAboutToAccess,appName, appName)

    val contactAnnotation = buildAnnotatedString {
        // The trailing space keeps the help question apart from the contact phrase.
        append(stringResource(R.string.NeedHelpSigningIn) + " ")
        // The tag and its value are the same constant, and the annotation covers only the text
        // appended before pop.
        pushStringAnnotation(tag = CONTACT_TEXT_TAG, annotation = CONTACT_TEXT_TAG)
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(stringResource(R.string.PleaseContactUs))
        }
        pop()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The tag is passed along with the annotated text so that both carry the same value.
        OktaLoginLayout(
            loginTitle = accessMessage,
            loginParagraph = youAreAboutToAccess,
            contactText = contactAnnotation,
            contactTextTag = CONTACT_TEXT_TAG,
            signInAnimatedButtonState = signInAnimatedButtonState,
            onContactTextClicked = onContactTextClicked,
            onLoginButtonClicked = onLoginButtonClicked,
            onHiddenFiveTapButtonClicked = onHiddenFiveTapButtonClicked
        )
    }
}
