package app.ui.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView

/** The system bar styling that the Compose screens share. */
object ThemeColorsProvider {

    /**
     * A bar colour that must carry light (white) icons but is too light for them is darkened by a
     * fifth towards black, so the icons stay readable.
     */
    val defaultTransform: (Color) -> Color = { color -> lerp(color, Color.Black, 0.2f) }

    /** The same darkening, for callers that style the navigation bar. */
    val defaultStyling: (Color) -> Color = defaultTransform

    /** Styler of the window that shows the current composition. */
    @Composable
    fun windowSystemBarsStyler(): SystemBarsStyler {
        val view = LocalView.current
        return remember(view) { WindowSystemBarsStyler(view.context.findWindow(), view) }
    }

    @Composable
    fun rememberWindowSystemBarsStyler(): SystemBarsStyler = windowSystemBarsStyler()

    @Composable
    fun provideSystemBarsStyler(): SystemBarsStyler = windowSystemBarsStyler()

    private tailrec fun Context.findWindow(): Window? = when (this) {
        is Activity -> window
        is ContextWrapper -> baseContext.findWindow()
        else -> null
    }
}
