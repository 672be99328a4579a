package app.theme

import androidx.compose.runtime.Composable

/**
 * Which of the app's themes is selected. Only the default one (variant 0, the light palettes of
 * [theming.ThemeColorsLocal.createDefaultTheme]) exists.
 */
class ThemeState(val variant: Int)

/** Composes [content] inside [EmburseGoTheme] with the given palettes. */
@Composable
fun ThemeProvider(
    colors: theming.ThemeState,
    state: ThemeState,
    content: @Composable () -> Unit
) {
    EmburseGoTheme(themeState = colors, content = content)
}
