/*
 * Builds the email sign-in screen's texts from string resources, including a help line whose
 * underlined, tagged second part is passed to EnterEmailLayout together with the field values,
 * button state and callbacks, inside a light-grey column.
 */
package app.login.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.roundedbutton.ButtonState
import com.emburse.allianz.travel.R

@Composable
fun EnterEmailConfiguration(
    modifier: Modifier,
    name: String,
    email: String,
    buttonText: String?,
    roundedButtonState: ButtonState,
    onNameTextChange: (String) -> Unit,
    onEmailTextChange: (String) -> Unit,
    onNextButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit
) {
    // The login message resource is formatted with the app name resource as its argument.
    val messageText = stringResource(R.string.EmailLoginMessage, stringResource(R.string.appName))

    // The trailing space separates the two parts, since they are appended with nothing between
    // them.
    val contactTextFirstPart = stringResource(R.string.NeedHelpSigningIn) + " "

    val contactTextSecondPart = stringResource(R.string.PleaseContactUs)

    // One string serves as both annotation tag and value, and is also handed to EnterEmailLayout,
    // so both refer to the same annotation name.
    val contactTextTag = "contactTextTag"

    val contactText = buildAnnotatedString {
        append(contactTextFirstPart)

        // Pushed after the first part, so the annotation covers only the second part.
        pushStringAnnotation(tag = contactTextTag, annotation = contactTextTag)
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(contactTextSecondPart)
        }
        // Closes the annotation range opened above.
        pop()
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment =  Alignment.Start,
        modifier = modifier.background(Color(0xFFF6F6F6))
) {
        EnterEmailLayout(
            welcomeText = messageText,
            nameText = name,
            emailText = email,
            emailSupportText = buttonText,
            contactText = contactText,
            contactTextTag = contactTextTag,
            roundedButtonState = roundedButtonState,
            onNameTextChange = onNameTextChange,
            onEmailTextChange = onEmailTextChange,
            onContactTextClicked = onContactTextClicked,
            onNextButtonClicked = onNextButtonClicked
        )
    }
}
