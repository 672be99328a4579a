/*
 * Reads the main text colour of TextColors as mainText, composables only.
 */
package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theming.TextColors

val TextColors.mainText: Color
    @Composable get() = main
