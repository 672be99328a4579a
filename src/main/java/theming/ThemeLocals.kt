package theming

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The theme state local, also reachable without going through [ThemeColorsLocal]. */
val LocalThemeState: ProvidableCompositionLocal<ThemeState>
    get() = ThemeColorsLocal.LocalThemeState

/** The design-system palette on its own; defaults to the resource-backed [DesignSystemColors]. */
val LocalDesignSystemColors: ProvidableCompositionLocal<DesignSystemColors> =
    staticCompositionLocalOf { DesignSystemColors }
