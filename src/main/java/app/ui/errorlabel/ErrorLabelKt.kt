/*
 * Composable that shows an error message in a full-width row, optionally preceded by a tinted
 * icon. Text and icon colours both default to the theme's error colour, and the icon defaults to
 * the ic_error drawable.
 */
package app.ui.errorlabel

import com.emburse.allianz.travel.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.TypographyLocals
import theming.ThemeColorsLocal

@Composable
fun ErrorLabelWithIcon(
    errorLabelText: String,
    style: TextStyle = TypographyLocals.current.bodyMedium,
    textAlign: TextAlign = TextAlign.Start,
    textColor: Color = ThemeColorsLocal.current.designSystemColors.error,
    painter: Painter? = painterResource(id = R.drawable.ic_error),
    iconTint: Color = ThemeColorsLocal.current.designSystemColors.error
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // Passing null for painter drops the icon, so the text starts flush with the row.
        painter?.let {
            // The icon is decorative, so it has no content description. The 2dp top padding, with
            // the row's top alignment, lines the 20dp icon up with the first text line, and the
            // 16dp end padding separates it from the text.
            Image(
                painter = painter,
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier.padding(0.dp, 2.dp, 16.dp, 0.dp).size(20.dp)
            )
        }
        Text(
            color = textColor,
            text = errorLabelText,
            textAlign = textAlign,
            style = style,
        )
    }
}
