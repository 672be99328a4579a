package theming

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeColorsLocal {

    fun createDefaultTheme(): ThemeState {
        return ThemeState(
                RoadmapColorsLight,
                LegacyColors,
                DesignSystemColors,
                true
        )
    }

    /**
     * Static local: providing a new ThemeState recomposes the whole subtree; reads with no
     * provider get a fresh light theme.
     */
    val LocalThemeState: ProvidableCompositionLocal<ThemeState> = staticCompositionLocalOf { createDefaultTheme() }

}
