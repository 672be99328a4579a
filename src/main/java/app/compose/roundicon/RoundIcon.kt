/*
 * Draws a painter inside a fixed-size box that is clipped to a shape, filled, bordered and padded,
 * and that takes taps without showing a ripple. Modifier order matters here: clip comes before
 * background and border so both follow the shape, and clickable comes after padding, so only the
 * area inside the padding receives taps.
 */
package app.compose.roundicon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 圆角图标组件，去除点击水波纹效果。
 *
 * @param size 图标容器大小。
 * @param shape 容器的形状。
 * @param backgroundColor 容器的背景颜色。
 * @param padding 图标内部的填充。
 * @param iconPainter 图标的绘制器。
 * @param tint 图标的着色颜色。
 * @param borderWidth 容器的边框宽度。
 * @param borderColor 容器的边框颜色。
 * @param onClick 点击事件回调，可为空。
 *
 * @see [RoundIcon]
 */
@Composable
fun RoundIcon(
    modifier: Modifier = Modifier,
    size: Dp = 66.dp,
    padding: Dp = 14.dp,
    borderWidth: Dp,
    borderColor: Color,
    backgroundColor: Color,
    shape: Shape = CircleShape,
    iconPainter: Painter,
    tint: Color,
    contentDescription: String?,
    onClick: (() -> Unit)? = null,
) {
    // Remembered so the same interaction source lasts across recompositions; with indication set
    // to null, presses draw no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // The box is clickable even when onClick is null, in which case a tap does nothing.
    Box(
        modifier = modifier
            .size(size)
            .clip(shape)
            .background(backgroundColor, shape)
            .border(borderWidth, borderColor, shape)
            .padding(padding)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick?.invoke() }
            )
    ) {
        // The image fills the padded area: with the defaults, 66 dp minus 14 dp on each side
        // leaves 38 dp. Crop scales it to cover that area, and the tint filter recolours every
        // drawn pixel.
        Image(
            painter = iconPainter,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}
