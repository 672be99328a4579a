/*
 * Lays out the verification-code screen: a logo sits above a padded column holding a greeting, a
 * code input, an optional error label, an animated sign-in button and a tappable contact line. It
 * keeps no screen data of its own. The code, error and button state come in as parameters, and
 * every user action goes out through the supplied callbacks. The code field is focused once when
 * the layout first appears, and the keyboard is hidden when the last box is filled.
 */
package enterCode

import app.login.compose.LoginAnimatedButton
import com.emburse.allianz.travel.R
import app.theme.colors
import app.theme.typography
import app.ui.button.ButtonState
import app.ui.errorlabel.ErrorLabelWithIcon
import app.ui.textfields.CodeInputBoxField
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun EnterCodeLayout(
    welcomeText: String,
    verificationCode: String,
    errorText: String?,
    contactText: AnnotatedString,
    contactTextTag: String,
    signInAnimatedButtonState: ButtonState,
    onCodeTextChange: (String) -> Unit,
    onContactTextClicked: () -> Unit,
    onSignInButtonClicked: () -> Unit,
) {
    // Nullable, because no keyboard controller may be available, hence the safe call when hiding
    // it.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recompositions; it is attached to the code field
    // and used by the effect at the end.
    val focusRequester = remember { FocusRequester() }

    Box(
        modifier = Modifier
                .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_app_logo),
                contentDescription = null,
                modifier = Modifier
                        .width(200.dp)
                        .padding(top = 70.dp, bottom = 50.dp)
                        .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
            // As the only weighted child, this column takes all the height left under the logo,
            // and navigationBarsPadding keeps its bottom content clear of the navigation bar.
            Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(5f)
                        .navigationBarsPadding()
                        .padding(
                            start = 32.dp,
                            top = 0.dp,
                            end = 32.dp,
                            bottom = 16.dp
                        ),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = welcomeText,
                    color = colors.designSystem.mainText,
                    textAlign = TextAlign.Start,
                    style = typography.headlineMedium)
                Spacer(modifier = Modifier.height(26.dp))
                // Every change is forwarded to the caller, after the keyboard has been hidden if
                // the last box was filled.
                CodeInputBoxField(
                    modifier = Modifier.focusRequester(focusRequester),
                    codeText = verificationCode,
                    maxLength = 4,
                    onCodeTextChange = { code, isLast ->
                        // Close the keyboard once the last digit has been entered
                        if (isLast) {
                            keyboardController?.hide()
                        }
                        onCodeTextChange(code)
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                // With a null error nothing is drawn here, so the layout below shifts up.
                if (errorText != null) {
                    ErrorLabelWithIcon(errorText)
                }
                // Absorbs the column's free height, pushing the button and contact text to the
                // bottom while the greeting and code field stay at the top.
                Spacer(modifier = Modifier.weight(3f))
                LoginAnimatedButton(
                    signInAnimatedButtonState,
                    onLoginButtonClicked = { onSignInButtonClicked() }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Only taps on a span annotated with contactTextTag reach the callback: the
                // annotations at the tapped offset are looked up, and a tap on plain text returns
                // an empty list, so nothing happens.
                ClickableText(
                    text = contactText,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = typography.bodyMedium
                ) { offset ->
                    contactText.getStringAnnotations(contactTextTag, offset, offset)
                            .firstOrNull()?.let {
                                onContactTextClicked()
                            }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

    // Keyed on Unit, so it runs once when the layout enters composition, not on recomposition, and
    // moves focus to the code field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
