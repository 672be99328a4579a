/*
 * Builds the end-user licence agreement screen: a logo on top, then a clickable disclaimer, a
 * divider, a labelled checkbox and a Next button pinned to the bottom. The composable holds no
 * state of its own, so the checkbox value and the button state come in as parameters, and every
 * user action goes back out through a callback. The checkbox therefore shows a new value only when
 * the caller passes the updated isChecked back in.
 */
package app.login.eula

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.getColors
import app.theme.getTypography
import app.ui.roundedbutton.ButtonState
import app.ui.roundedbutton.RoundedButton
import app.ui.roundedbutton.RoundedButtonConfiguration
import app.ui.separation.HorizontalLineSeparation
import components.checkbox.CheckboxWithLabel
import com.emburse.allianz.travel.R

/**
 * disclaimerTextTag must match the tag of an annotation inside disclaimerText, or clicking the
 * disclaimer never calls onDisclaimerTextClicked.
 */
@Composable
fun AcceptEulaLayout(
    disclaimerText: AnnotatedString,
    disclaimerTextTag: String,
    checkBoxText: String,
    isChecked: Boolean,
    roundedButtonState: ButtonState,
    onCheckedChange: (Boolean) -> Unit,
    onDisclaimerTextClicked: () -> Unit,
    onNextButtonClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The logo has no content description, so accessibility services skip it. Padding
            // follows width, so the image keeps a 200 dp width, and the 70 dp and 50 dp vertical
            // gaps add to its height.
            Image(
                painter = painterResource(id = R.drawable.amt_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .padding(top = 70.dp, bottom = 50.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )
            // This is the only weighted child of the outer column, so it takes all the height left
            // below the logo whatever the weight value. navigationBarsPadding keeps the button
            // clear of the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(5f)
                    .navigationBarsPadding()
                    .padding(
                        start = 32.dp,
                        end = 32.dp,
                        bottom = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
            ) {
                // Passing the tapped offset as both start and end returns only the annotations
                // whose range covers that character. Taking firstOrNull means overlapping
                // annotations with the same tag still produce one callback.
                ClickableText(
                    text = disclaimerText,
                    modifier = Modifier.align(
                        alignment = Alignment.CenterHorizontally,
                    ),
                    style = getTypography().body,
                    onClick = { position ->
                        // Only clicks on the tagged part of the text open the disclaimer
                        val disclaimerTextAnnotation = disclaimerText.getStringAnnotations(
                            disclaimerTextTag,
                            position,
                            position,
                        ).firstOrNull()
                        if (disclaimerTextAnnotation != null) {
                            onDisclaimerTextClicked()
                        }
                    },
                )
                Spacer(modifier = Modifier.height(24.dp))
                HorizontalLineSeparation()
                Spacer(modifier = Modifier.height(14.dp))
                // The wrapper lambda only forwards the new value. The box stays as it was until
                // the caller updates isChecked.
                CheckboxWithLabel(
                    text = checkBoxText,
                    style = getTypography().body.copy(fontWeight = FontWeight.Medium),
                    checked = isChecked,
                    onCheckedChange = { onCheckedChange(it) },
                )
                // This is the only weighted child in the inner column, so it absorbs the spare
                // height and pushes the Next button to the bottom.
                Spacer(
                    modifier = Modifier.weight(3f),
                )
                // Whether the button can be pressed depends only on roundedButtonState. Tying that
                // to the checkbox is up to the caller.
                RoundedButton(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.Button1Height),
                    ),
                    text = stringResource(id = R.string.Next),
                    textStyle = getTypography().button.copy(
                        color = Color.White,
                    ),
                    configuration = RoundedButtonConfiguration(
                        getColors().buttonColors().enabled(),
                        Color.White,
                        Color.Gray,
                        Color.White,
                    ),
                    state = roundedButtonState,
                    onButtonClick = { onNextButtonClicked() },
                )
                // Together with the column's 16 dp bottom padding, this leaves 36 dp under the
                // button.
                Spacer(
                    modifier = Modifier.height(20.dp),
                )
            }
        }
    }
}
