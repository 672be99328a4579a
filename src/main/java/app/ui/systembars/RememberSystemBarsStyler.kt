package app.ui.systembars

import androidx.compose.runtime.Composable

/** The styler of the window that shows the current composition. */
@Composable
fun rememberSystemBarsStyler(): SystemBarsStyler = ThemeColorsProvider.rememberWindowSystemBarsStyler()
