package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theming.ThemeColorsLocal

/** The current theme state (colours) of the composition. */
@Composable
@ReadOnlyComposable
fun getColors(): theming.ThemeState = ThemeColorsLocal.LocalThemeState.current

/** The current typography of the composition. */
@Composable
@ReadOnlyComposable
fun getTypography(): EmburseTypography = LocalTypography.current

/** The typography local, under the name some callers use. */
object TypographyLocals {

    val LocalTypography get() = app.theme.LocalTypography

    val current: EmburseTypography
        @Composable
        @ReadOnlyComposable
        get() = app.theme.LocalTypography.current
}
