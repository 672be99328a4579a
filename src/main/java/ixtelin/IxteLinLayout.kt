/*
 * Draws the login screen: a logo, a title, a paragraph, an animated sign-in button and tappable
 * contact text stacked in a column, with an invisible tap target laid over the bottom-start
 * corner. Every string, the button state and every click handler come in as parameters, so the
 * caller owns all state and decides what each tap does. The contact text fires its callback only
 * when the tapped character carries an annotation under the given tag.
 */
package ixtelin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.login.compose.LoginAnimatedButton
import app.theme.getColors
import app.theme.getTypography
import app.ui.button.ButtonState

@Composable
fun IxteLinLayout(
    loginTitle: String,
    loginParagraph: String,
    contactText: AnnotatedString,
    contactTextTag: String,
    signInAnimatedButtonState: ButtonState,
    onContactTextClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onHiddenFiveTapButtonClicked: () -> Unit
) {

    // The outer box lets the hidden tap target sit above the column and be pinned to a corner
    // without affecting the column's layout.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getColors().designSystem.background),
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {

            // The logo spans the width minus 40dp on each side. FillBounds stretches it to that
            // box, so its aspect ratio is not kept. The 100dp vertical padding pushes the text
            // block down.
            Image(
                painter = painterResource(com.emburse.allianz.travel.R.drawable.ctc_logo_for_rgba),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp, vertical = 100.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds
            )

            // This is the only weighted child of the outer column, so it takes all the height left
            // below the logo. navigationBarsPadding keeps the button and the contact text above
            // the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(5f)
                    .navigationBarsPadding()
                    .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {

                // With maxLines = 1, a long title is cut off at a single line instead of wrapping.
                Text(
                    text = loginTitle,
                    color = getColors().designSystem.mainText,
                    style = getTypography().headline,
                    textAlign = TextAlign.Start,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = loginParagraph,
                    color = getColors().designSystem.mainText,
                    style = getTypography().body,
                    textAlign = TextAlign.Start
                )

                // This weighted spacer takes up the leftover height, pushing the button and the
                // contact text to the bottom of the block.
                Spacer(modifier = Modifier.weight(3f))

                LoginAnimatedButton(signInAnimatedButtonState) { onLoginButtonClicked() }

                Spacer(modifier = Modifier.height(24.dp))

                // A tap reports a character offset, and the callback runs only if an annotation
                // tagged contactTextTag covers that offset. A tap on untagged text does nothing.
                ClickableText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = contactText,
                    style = getTypography().caption,
                    onClick = { offset ->
                        contactText.getStringAnnotations(contactTextTag, offset, offset)
                            .firstOrNull()?.let {
                                onContactTextClicked()
                            }
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // Remembered so the same interaction source is kept across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // This is a 60dp square with indication = null, so a tap shows no ripple. Each tap calls
        // onHiddenFiveTapButtonClicked directly, and this box does no tap counting of its own.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .width(60.dp)
                .height(60.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onHiddenFiveTapButtonClicked() }
                )
        )
    }
}
