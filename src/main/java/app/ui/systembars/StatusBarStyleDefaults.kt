package app.ui.systembars

import androidx.compose.ui.graphics.Color

/** [setStatusBarStyleWithDefaults] for callers that name the colour `statusBarColor`. */
fun SystemBarsStyler.setStatusBarStyleWithDefaults(statusBarColor: Color) =
    setStatusBarStyleWithDefaults(color = statusBarColor)
