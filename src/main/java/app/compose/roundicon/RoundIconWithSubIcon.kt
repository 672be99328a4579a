package app.compose.roundicon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 圆角图标与子图标组合组件，去除点击水波纹效果。
 *
 * 此组件包含一个主圆角图标和一个右上角的子圆角图标，适用于需要显示主图标和辅助图标的场景。
 *
 * @param size 主图标的大小。
 * @param padding 主图标内部的填充。
 * @param borderColor 主图标的边框颜色。
 * @param backgroundColor 主图标的背景颜色。
 * @param shape 主图标的形状，默认为圆形。
 * @param iconPainter 主图标的绘制器。
 * @param tint 主图标的着色颜色。
 * @param subSize 子图标的大小。
 * @param subPadding 子图标内部的填充。
 * @param subBorderColor 子图标的边框颜色。
 * @param subBackgroundColor 子图标的背景颜色。
 * @param subShape 子图标的形状，默认为圆形。
 * @param subIconPainter 子图标的绘制器。
 * @param subTint 子图标的着色颜色。
 * @param onClick 主图标点击事件回调，可为空。
 * @param subOnClick 子图标点击事件回调，可为空。
 * @param contentDescription 图标内容描述。
 * @param subContentDescription 副标签内容描述。
 * @param borderWidth 主图标的边框宽度。
 * @param subBorderWidth 子图标的边框宽度。
 *
 * @see [RoundIcon]
 */
@Composable
fun RoundIconWithSubIcon(
    modifier: Modifier = Modifier,
    size: Dp = 66.dp,
    padding: Dp = 14.dp,
    borderWidth: Dp = 0.dp,
    borderColor: Color,
    backgroundColor: Color,
    shape: Shape = CircleShape,
    iconPainter: Painter,
    tint: Color,
    contentDescription: String?,
    subSize: Dp = 22.dp,
    subPadding: Dp = 6.dp,
    subBorderWidth: Dp = 1.dp,
    subBorderColor: Color = Color.White,
    subBackgroundColor: Color,
    subShape: Shape = CircleShape,
    subIconPainter: Painter,
    subTint: Color = Color.White,
    subContentDescription: String? = null,
    subOnClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The Box takes the size of the larger icon. With the defaults, the 22dp sub icon sits over
    // the top-end corner of the 66dp main icon.
    Box(
        modifier = modifier,
    ) {
        // The main icon is declared first, so it is drawn underneath the sub icon.
        RoundIcon(
            size = size,
            padding = padding,
            borderWidth = borderWidth,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            shape = shape,
            iconPainter = iconPainter,
            tint = tint,
            contentDescription = contentDescription,
            onClick = onClick
        )
        // Being declared last, the sub icon is drawn on top and is hit-tested first where the two
        // overlap. Its tappable area is only 22 - 2 * 6 = 10dp square with the defaults. Taps on
        // its padding ring can still reach the main icon's clickable area.
        RoundIcon(
            modifier = Modifier.align(Alignment.TopEnd),
            size = subSize,
            padding = subPadding,
            borderWidth = subBorderWidth,
            borderColor = subBorderColor,
            backgroundColor = subBackgroundColor,
            shape = subShape,
            iconPainter = subIconPainter,
            tint = subTint,
            contentDescription = subContentDescription,
            onClick = subOnClick
        )
    }
}
