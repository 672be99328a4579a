package app.ui.systembars

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * An interface for setting the appearance of the status and navigation bars.
 */
@Stable
interface SystemBarsStyler {

    /**
     * @param color Status bar color.
     * @param isLightContent Whether the status bar's content will appear in the light variant.
     * @param transformColorForLightContent A function used to get the replacement of [color] used when [isLightContent] is true
     * and the light status bar appearance could not be applied.
     */
    fun setStatusBarAppearance(
        color: Color,
        isLightContent: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * @param color Navigation bar color.
     * @param isLightContent Whether the navigation bar's contents will appear in the light variant.
     * @param isNavigationBarContrastEnforced whether the system should ensure that the navigation
     * bar has enough contrast when a fully transparent background is requested.
     * @param transformColorForLightContent A function used to get the replacement of [color] used when [isLightContent] is true
     * and the light navigation bar appearance could not be applied.
     */
    fun setNavigationBarAppearance(
        color: Color,
        isLightContent: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * @param color Color of system bars, should be the same.
     * @param isLightContent Whether the system bars' contents will appear in the light variant.
     * @param isNavigationBarContrastEnforced whether the system should ensure that the navigation
     * bar has enough contrast when a fully transparent background is requested.
     * @param transformColorForLightContent A function used to get the replacement of [color] used when [isLightContent] is true
     * and the light bar appearance could not be applied.
     */
    fun setSystemBarsStyle(
        color: Color,
        isLightContent: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // Status bar is styled first, then navigation bar, with the same color, content variant
        // and transform; neither call depends on the other.
        setStatusBarAppearance(
            color = color,
            isLightContent = isLightContent,
            transformColorForLightContent = transformColorForLightContent
        )
        setNavigationBarAppearance(
            color = color,
            isLightContent = isLightContent,
            isNavigationBarContrastEnforced = isNavigationBarContrastEnforced,
            transformColorForLightContent = transformColorForLightContent
        )
    }
}

/**
 * Shortcut for setting [color] for both status and navigation bars.
 *
 * @param color Color which will be displayed on both status and navigation bars.
 * @param isLightContent Whether the elements should appear in the light variant.
 */
fun SystemBarsStyler.setStatusBarStyle(
    color: Color,
    isLightContent: Boolean
) {
    // Both bars get the default transform, and navigation bar contrast is always enforced; callers
    // needing other values must use setSystemBarsStyle.
    val transformColorForLightContent = ThemeColorsProvider.defaultTransform
    setSystemBarsStyle(
        color,
        isLightContent = isLightContent,
        isNavigationBarContrastEnforced = true,
        transformColorForLightContent = transformColorForLightContent
    )
}

/**
 * Shortcut for [setStatusBarAppearance] with defaults for [isLightContent] and [transformColorForLightContent].
 *
 * @param color Color which will be displayed on the status bar.
 * @param isLightContent Whether the status bar's contents will appear in the light variant,
 * by default true if the luminance of [color] is above 0.5.
 * @param transformColorForLightContent A function used to get the replacement of [color] used when
 * [isLightContent] is true and the light status bar appearance could not be applied.
 */
fun SystemBarsStyler.setStatusBarStyleWithDefaults(
    color: Color,
    isLightContent: Boolean = color.luminance() > 0.5f,
    transformColorForLightContent: (Color) -> Color = ThemeColorsProvider.defaultTransform
) {
    // With defaults, Color.White (luminance 1.0) gives light content and Color.Black (0.0) does
    // not; a luminance of exactly 0.5 counts as not light.
    setStatusBarAppearance(
        color = color,
        isLightContent = isLightContent,
        transformColorForLightContent = transformColorForLightContent
    )
}
