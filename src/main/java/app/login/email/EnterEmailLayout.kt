/*
 * Draws the email-entry login screen as a stateless layout: every shown value and the button state
 * arrive as parameters, and each edit or tap goes back out through a callback. The caller
 * therefore owns the state and must pass updated text back in for the fields to change. A logo
 * sits at the top, and below it a weighted column holds a headline, the name and email fields, the
 * Next button and a tappable contact line. A flexible spacer between the fields and the button
 * pushes the button and contact line toward the bottom.
 */
package app.login.email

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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.mainText
import app.theme.getColors
import app.theme.getTypography
import app.ui.roundedbutton.ButtonState
import app.ui.roundedbutton.RoundedButton
import app.ui.roundedbutton.RoundedButtonConfiguration
import app.ui.textfields.TextFieldWithLabel
import com.emburse.allianz.travel.R

/**
 * contactTextTag must match the annotation tag placed inside contactText, or taps on the contact
 * line never reach onContactTextClicked.
 */
@Composable
fun EnterEmailLayout(
    welcomeText: String,
    nameText: String,
    emailText: String,
    emailSupportText: String?,
    contactText: AnnotatedString,
    contactTextTag: String,
    roundedButtonState: ButtonState,
    onNameTextChange: (String) -> Unit,
    onEmailTextChange: (String) -> Unit,
    onContactTextClicked: () -> Unit,
    onNextButtonClicked: () -> Unit,
) {
    // This can be null when no keyboard controller is available; the safe calls below then make
    // the done actions do nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // ContentScale.Fit scales the logo within the fixed 200 dp width, and the padding adds
            // 70 dp above it and 50 dp below it.
            Image(
                painter = painterResource(id = R.drawable.horizontal_logo_sw),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .padding(top = 70.dp, bottom = 50.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )
            // As the only weighted child of the outer column, its weight of 5 claims all the
            // height left after the logo. The navigation bar padding keeps the bottom content
            // clear of the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(5F)
                    .navigationBarsPadding()
                    .padding(
                        start = 32.dp,
                        end = 32.dp,
                        top = 0.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = welcomeText,
                    color = getColors().text().mainText,
                    textAlign = TextAlign.Center,
                    style = getTypography().headline,
                )
                Spacer(modifier = Modifier.height(64.dp))
                // The field displays nameText, not its own state, so each edit goes to
                // onNameTextChange and appears only once the caller passes the new value back.
                TextFieldWithLabel(
                    labelText = stringResource(R.string.YourName),
                    onTextChange = { name -> onNameTextChange(name) },
                    textFieldState = nameText,
                    placeHolderText = stringResource(R.string.EnterYourNameHere),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                    ),
                )
                Spacer(modifier = Modifier.height(32.dp))
                // A non-null emailSupportText is shown as this field's error text. The Done action
                // marks it as the last input, and its Done key hides the keyboard.
                TextFieldWithLabel(
                    labelText = stringResource(R.string.YourCorporateEmailAddress),
                    onTextChange = { email -> onEmailTextChange(email) },
                    textFieldState = emailText,
                    errorText = emailSupportText,
                    placeHolderText = stringResource(R.string.ExampleEmail),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                    ),
                )
                // This is the only weighted child in the inner column, so it absorbs all spare
                // height and pushes the button and contact text down; on short screens it can
                // shrink to zero.
                Spacer(
                    modifier = Modifier.weight(3F),
                )
                // roundedButtonState is passed through unchanged; only the enabled background and
                // text colours are set here.
                RoundedButton(
                    modifier = Modifier.height(dimensionResource(id = R.dimen.Button1Height)),
                    text = stringResource(R.string.Next),
                    textStyle = getTypography().button.copy(
                        color = Color.White,
                    ),
                    configuration = RoundedButtonConfiguration(
                        enabledBackgroundColor = getColors().primary().color(),
                        enabledTextColor = Color.White,
                    ),
                    state = roundedButtonState,
                    onButtonClick = onNextButtonClicked,
                )
                Spacer(modifier = Modifier.height(24.dp))
                ClickableText(
                    text = contactText,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = getTypography().body,
                ) { offset ->
                    // Only react to clicks on the tagged part of the text
                    contactText.getStringAnnotations(contactTextTag, offset, offset)
                        .firstOrNull()?.let {
                            // For example, if the tag covers characters 11 to 20 of contactText, a
                            // tap at offset 5 finds no annotation and is ignored. A tap at offset
                            // 14 calls onContactTextClicked once.
                            onContactTextClicked()
                        }
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
