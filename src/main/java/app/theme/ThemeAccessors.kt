/*
 * Short read-only composable getters for the current composition-local theme values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theming.LocalThemeState

/**
 * Returns the whole ThemeState, not only its colors.
 */
@get:Composable
@get:ReadOnlyComposable
internal val colors
    get() = LocalThemeState.current

@get:Composable
@get:ReadOnlyComposable
internal val typography
    get() = LocalTypography.current
