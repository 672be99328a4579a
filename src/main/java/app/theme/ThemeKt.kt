/*
 * Provides one module-level colour set and theme state and wraps composable content in
 * ThemeProvider with them. Further module-level mutable states hold colour sets and a dark-mode
 * flag.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import theming.DesignSystemColors
import theming.LegacyColors
import theming.RoadmapColorsLight
import theming.ThemeColorsLocal

val themeColors = ThemeColorsLocal.createDefaultTheme()
val defaultThemeColors = ThemeState(0)
private val themeStateLocal = ThemeColorsLocal.LocalThemeState
@Composable
fun EmburseGoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Every call passes the same shared objects, so all themed content sees one colour set and one
    // state.
    ThemeProvider(
        themeColors,
        defaultThemeColors,
        content
    )
}
private val roadmapColorsState = mutableStateOf(RoadmapColorsLight)
private val legacyColorsState = mutableStateOf(LegacyColors)
private val designSystemColorsState = mutableStateOf(DesignSystemColors)
private val darkThemeState = mutableStateOf(false)
