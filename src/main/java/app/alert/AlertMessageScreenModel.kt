/*
 * Immutable data for one alert dialog. A null title lets AlertMessageScreen use a random fallback,
 * and the sub-icon fields are optional.
 */
package app.alert

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

data class AlertMessageScreenModel(
  val title: String? = null,
  val message: String,
  val iconPainter: Painter,
  val iconColor: Color = Color.White,
  val iconBackgroundColor: Color,
  val subIconPainter: Painter? = null,
  val subIconColor: Color? = Color.White,
  val subIconBackgroundColor: Color? = null
)
