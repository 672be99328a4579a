package app.compose.roundicon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [RoundIcon] under the icon-prefixed parameter names some screens use. */
@Composable
fun RoundIcon(
    modifier: Modifier = Modifier,
    iconPadding: Dp,
    icon: Painter,
    iconColor: Color,
    iconBackgroundColor: Color,
    iconBorderColor: Color,
    iconDescription: String?,
    borderWidth: Dp = 1.dp,
    onClick: (() -> Unit)? = null,
) = RoundIcon(
    modifier = modifier,
    padding = iconPadding,
    borderWidth = borderWidth,
    borderColor = iconBorderColor,
    backgroundColor = iconBackgroundColor,
    iconPainter = icon,
    tint = iconColor,
    contentDescription = iconDescription,
    onClick = onClick,
)

/** [RoundIconWithSubIcon] under the icon-prefixed parameter names some screens use. */
@Composable
fun RoundIconWithSubIcon(
    modifier: Modifier = Modifier,
    iconPadding: Dp,
    icon: Painter,
    iconColor: Color,
    iconBackgroundColor: Color,
    iconBorderColor: Color,
    subIconPainter: Painter,
    subIconColor: Color,
    subIconBackgroundColor: Color,
    iconDescription: String?,
    borderWidth: Dp = 1.dp,
    subIconBorderColor: Color = Color.White,
) = RoundIconWithSubIcon(
    modifier = modifier,
    padding = iconPadding,
    borderWidth = borderWidth,
    borderColor = iconBorderColor,
    backgroundColor = iconBackgroundColor,
    iconPainter = icon,
    tint = iconColor,
    contentDescription = iconDescription,
    subBorderColor = subIconBorderColor,
    subBackgroundColor = subIconBackgroundColor,
    subIconPainter = subIconPainter,
    subTint = subIconColor,
)
