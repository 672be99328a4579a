package app.alert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An alert with only a title: [illustration] in a ring of [iconBackground], and the action
 * [icon] on a badge in [buttonTextColor] (the button colour).
 */
@Suppress("FunctionName")
fun AlertMessageScreenModel(
    title: String,
    illustration: Painter,
    buttonTextColor: Color,
    icon: Painter,
    iconBackground: Color,
) = AlertMessageScreenModel(
    title = title,
    message = "",
    iconPainter = illustration,
    iconBackgroundColor = iconBackground,
    subIconPainter = icon,
    subIconBackgroundColor = buttonTextColor,
)
