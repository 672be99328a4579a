/*
 * Draws a full-width filled bar whose thickness and colour are parameters, with defaults of 1 dp
 * and a fixed colour.
 */
package app.ui.separation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A simple horizontal line separation.
 */
@Composable
fun HorizontalLineSeparation(
    modifier: Modifier = Modifier,
    height: Dp = 1.dp,
    color: Color = Color(0x40BEBABA)
) {
    // The caller's modifier comes first in the chain, so a height set there takes precedence over
    // the height parameter.
    Box(
        modifier
            .height(height)
            .background(color)
            .fillMaxWidth()
    )
}
