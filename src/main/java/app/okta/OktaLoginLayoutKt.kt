/*
 * Draws the Okta login screen as stateless Compose UI from caller-supplied text, button state and
 * callbacks. A column holds an illustration, title, paragraph, animated sign-in button and a
 * contact link. The Box stacks a small invisible tap target over the bottom-start corner of that
 * column.
 */
package app.okta

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.theme.getTypography
import app.ui.button.ButtonState
import theming.DesignSystemColors

/**
 * contactTextTag must match the annotation tag used when building contactText, otherwise taps on
 * the link never reach onContactTextClicked.
 */
@Composable
fun OktaLoginLayout(
    loginTitle: String,
    loginParagraph: String,
    contactText: AnnotatedString,
    contactTextTag: String,
    signInAnimatedButtonState: ButtonState,
    onContactTextClicked: () -> Unit,
    onLoginButtonClicked: () -> Unit,
    onHiddenFiveTapButtonClicked: () -> Unit,
) {
    // Box children are drawn in order, so the hidden tap area declared last sits above the column
    // and receives touches in its 60dp corner.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = DesignSystemColors.background),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            // Having no weight, the image is measured first at its own height plus 200dp of
            // vertical padding; FillBounds may stretch the drawable to fit.
            Image(
                painter = painterResource(com.emburse.allianz.travel.R.drawable.il_okta),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp, vertical = 100.dp)
                        .align(Alignment.CenterHorizontally),
            )
            // As the only weighted child of the outer column, weight 5f means it takes all the
            // height left after the image.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(5f)
                        .navigationBarsPadding()
                        .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 16.dp),
            ) {
                Text(
                    text = loginTitle,
                    color = DesignSystemColors.mainText,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = getTypography().titleStyle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = loginParagraph,
                    color = DesignSystemColors.mainText,
                    textAlign = TextAlign.Start,
                    style = getTypography().paragraphStyle,
                )
                // The sole weighted child here, so it absorbs all free space and pins the button
                // and link to the bottom; on a short screen it shrinks to zero.
                Spacer(modifier = Modifier.weight(3f))
                LoginAnimatedButton(
                    state = signInAnimatedButtonState,
                    onLoginButtonClicked = onLoginButtonClicked,
                )
                Spacer(modifier = Modifier.height(24.dp))
                ClickableText(
                    text = contactText,
                    style = getTypography().linkStyle,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { offset ->
                        contactText.getStringAnnotations(tag = contactTextTag, start = offset, end = offset)
                            .firstOrNull()
                            ?.let { onContactTextClicked() }
                    },
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
        }

        // Remembered so the same interaction source survives recomposition.
        val source = remember { MutableInteractionSource() }
        // Invisible 60dp square with no ripple; onHiddenFiveTapButtonClicked fires on every single
        // tap, so any tap counting has to happen in the callback.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .size(60.dp)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = onHiddenFiveTapButtonClicked,
                    ),
        )
    }
}
