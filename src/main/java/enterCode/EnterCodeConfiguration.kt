/*
 * Builds the verification-code screen's texts and passes them, along with the caller's state and
 * callbacks, into EnterCodeLayout inside a light grey column. The welcome text is formatted from a
 * string resource with the first name and email. The help text carries a tagged, underlined span.
 * The same tag string is handed to the layout so it can recognise a tap on the contact link.
 */
package enterCode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonState
import com.emburse.allianz.travel.R

@Composable
internal fun EnterCodeConfiguration(
    modifier: Modifier,
    firstName: String?,
    email: String,
    verificationCode: String,
    errorText: String?,
    signInAnimatedButtonState: ButtonState,
    onCodeTextChange: (changedText: String) -> Unit,
    onSignInButtonClicked: () -> Unit,
    onContactTextClicked: () -> Unit,
) {
    val hiPleaseEnterThe4DigitVerificationCode = stringResource(
        id = R.string.HiPleaseEnterThe4DigitVerificationCode,
        if (firstName.isNullOrEmpty()) "" else " $firstName",
        email
    )
    val contactTextTag = "contactTextTag"

    val spannedNeedHelp = buildAnnotatedString {

        // The trailing space separates the help sentence from the underlined contact phrase that
        // follows.
        append(stringResource(R.string.NeedHelpSigningIn)+ " ")
        // The annotation covers only what is appended before pop(), that is, the underlined
        // contact phrase and not the help sentence before it.
        pushStringAnnotation(
            tag = contactTextTag,
            annotation = contactTextTag
        )
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = R.string.PleaseContactUs))
        }
        pop()
    }


    Column(
        modifier = modifier.background(Color(0xFFF6F6F6)),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    )
    {

        EnterCodeLayout(
            welcomeText = hiPleaseEnterThe4DigitVerificationCode,
            verificationCode = verificationCode,
            errorText = errorText,
            contactText = spannedNeedHelp,
            contactTextTag = contactTextTag,
            signInAnimatedButtonState = signInAnimatedButtonState,
            onCodeTextChange = onCodeTextChange,
            onContactTextClicked = onContactTextClicked,
            onSignInButtonClicked = onSignInButtonClicked,
        )
    }

}
