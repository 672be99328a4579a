/*
 * Exposes ThemeState through a static composition local; without a provider, readers get the state
 * built by createDefaultTheme from the fixed palettes with the light flag set.
 */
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
     * Replacing the provided state recomposes the whole provided subtree; changes inside its
     * MutableState fields are tracked by those fields instead.
     */
    val LocalThemeState: ProvidableCompositionLocal<ThemeState> = staticCompositionLocalOf { createDefaultTheme() }

    /** The theme state provided to the current composition. */
    val current: ThemeState
        @androidx.compose.runtime.Composable
        @androidx.compose.runtime.ReadOnlyComposable
        get() = LocalThemeState.current

}
