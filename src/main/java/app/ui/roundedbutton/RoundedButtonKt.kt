/*
 * Draws a tappable box of the given shape with centered text, taking its colors from the
 * configuration according to state. Clicks reach the box in both states, but onButtonClick fires
 * only when the state is Enabled. The box exposes the text as its single accessibility
 * description.
 */
package app.ui.roundedbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import app.ui.roundedbutton.ButtonState.Disabled
import app.ui.roundedbutton.ButtonState.Enabled
import com.emburse.allianz.travel.R

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun RoundedButton(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
    shape: Shape = RoundedCornerShape(dimensionResource(id = R.dimen.ButtonRoundedCorners)),
    configuration: RoundedButtonConfiguration,
    state: ButtonState,
    onButtonClick: () -> Unit
) {
    val textColor = when (state) {
        // For example, a Disabled button whose disabledTextColor is null draws its text in
        // enabledTextColor.
        Disabled -> configuration.disabledTextColor ?: configuration.enabledTextColor
        Enabled -> configuration.enabledTextColor
    }
    val backgroundColor = when (state) {
        Disabled -> configuration.disabledBackgroundColor ?: configuration.enabledBackgroundColor
        Enabled -> configuration.enabledBackgroundColor
    }

    // The same shape is used for both background and clip, and clipping before combinedClickable
    // keeps the press indication inside the corners. A double tap goes to onDoubleClick, which
    // makes the same Enabled check.
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            .clip(shape)
            .combinedClickable(
                onClick =
                    {
                        if (state == Enabled)
                            onButtonClick()
                    },
                onDoubleClick =
                    {
                        if (state == Enabled)
                            onButtonClick()
                    }
            )
            .clearAndSetSemantics {
                // Because child semantics are cleared, the Text is not announced separately, so
                // the text is read only once.
                contentDescription = text
            },
        contentAlignment = Alignment.Center
    ) {
        // The state-based color overrides any color already set in textStyle, and fillMaxWidth
        // lets the style's alignment place the text.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle.copy(color = textColor)
        )
    }
}
