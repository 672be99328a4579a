/*
 * Gives the theme's main text colour the name MainText, read during composition.
 */
package app.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theming.TextColors

@Suppress("PropertyName")
val TextColors.MainText: Color
    @Composable get() = main
