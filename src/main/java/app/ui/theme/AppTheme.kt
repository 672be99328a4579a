/*
 * Gives composables the current theme state from its composition local, plus shortcuts to two of
 * its design-system colours; every getter here must run inside a composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import theming.ThemeColorsLocal
import theming.ThemeState

/** Entry to the current theme for the component library. */
object AppTheme {

    /**
     * Reads the nearest ThemeState provided above the caller in the composition.
     */
    val colors: ThemeState
        @Composable
        @ReadOnlyComposable
        get() = ThemeColorsLocal.LocalThemeState.current
}

val ThemeState.success: Color
    @Composable get() = designSystem.success

val ThemeState.error: Color
    @Composable get() = designSystem.error
