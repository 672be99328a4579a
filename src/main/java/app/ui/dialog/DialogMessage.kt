/*
 * Draws a message dialog card in Compose: a round icon, a heading-styled title, a centered body
 * message and an OK button, stacked in one column with fixed spacers between them. The caller
 * supplies the texts, icon painters and colors, and the only event passed back out is
 * onButtonClicked when the button is pressed. The sub-icon variant is drawn only when all three
 * sub-icon arguments are given.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.roundicon.RoundIcon
import app.compose.roundicon.RoundIconWithSubIcon
import app.theme.colors.MainText
import app.theme.getColors
import app.theme.getTypography
import app.ui.button.ButtonState
import app.ui.button.animatedButton
import com.emburse.allianz.travel.R

/**
 * The caller's modifier is applied first, so its constraints come before the dialog's own
 * background, padding and clip. subIconBorderColor and borderWidth reach only the sub-icon
 * variant; the plain RoundIcon call ignores them.
 */
@Composable
fun DialogMessage(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    backgroundColor: Color = Color.White,
    shape: Shape = RoundedCornerShape(10.dp),
    iconPainter: Painter,
    iconColor: Color = Color.White,
    borderColor: Color,
    iconDescription: String? = null,
    subIconPainter: Painter? = null,
    subIconColor: Color? = null,
    subIconBackgroundColor: Color? = null,
    borderWidth: Dp = 1.dp,
    subIconBorderColor: Color = Color.White,
    onButtonClicked: () -> Unit
) {

    // Order matters: the background is drawn before padding so it fills the whole shape, including
    // the 63dp top inset, while the clip placed after padding applies to the padded content area.
    val dialogModifier = modifier
        .background(backgroundColor, shape)
        .padding(
            start = 20.dp,
            top = 63.dp,
            end = 20.dp,
            bottom = 24.dp
        )
        .clip(shape = shape)
    Box(
        modifier = dialogModifier,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // All three sub-icon values must be non-null; if any one is missing, for example a
                // painter without a background color, the dialog falls back to the plain icon and
                // the other sub-icon arguments are dropped.
                if(subIconPainter != null && subIconColor != null && subIconBackgroundColor != null){
                    RoundIconWithSubIcon(
                        iconPadding = 0.dp,
                        icon = iconPainter,
                        iconColor = iconColor,
                        iconBackgroundColor = Color.Transparent,
                        iconBorderColor = borderColor,
                        subIconPainter = subIconPainter,
                        subIconColor = subIconColor,
                        subIconBackgroundColor = subIconBackgroundColor,
                        iconDescription = iconDescription,
                        borderWidth = borderWidth,
                        subIconBorderColor = subIconBorderColor
                    )
                }else{
                    // The icon background is transparent so the dialog's background shows through
                    // inside the border.
                    RoundIcon(
                        iconPadding = 0.dp,
                        icon = iconPainter,
                        iconColor = iconColor,
                        iconBackgroundColor = Color.Transparent,
                        iconBorderColor = borderColor,
                        iconDescription = iconDescription
                    )
                }
            }

            // The spacer heights fix the vertical gaps: 32dp under the icon, then 24dp after the
            // title and 24dp after the message.
            Spacer(modifier = Modifier.height(32.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    style = getTypography().heading.copy(
                        color = getColors().text().MainText
                    )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only the message is centered; the title keeps its style's default alignment.
                Text(
                    text = message,
                    style = getTypography().body.copy(
                        color = getColors().text().MainText,
                        textAlign = TextAlign.Center
                        )
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The OK label and button size come from app resources; the lambda wraps
                // onButtonClicked so each click calls the caller's callback, and the button always
                // starts in ButtonState.Default.
                animatedButton(
                    buttonModifier = Modifier.height(dimensionResource(R.dimen.Button2Height)),
                    text = stringResource(R.string.Ok),
                    textStyle = getTypography().button.copy(color = Color.White),
                    backgroundColor = getColors().button().background(),
                    buttonShape = RoundedCornerShape(dimensionResource(R.dimen.ButtonRoundedCorners)),
                    buttonState = ButtonState.Default,
                    onButtonClicked = { onButtonClicked() }
                )
            }
        }
    }
}
