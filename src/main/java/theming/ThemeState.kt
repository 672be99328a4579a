/*
 * Holds the active palettes and a light-theme flag in Compose mutable state, so readers recompose
 * when one is replaced, and offers plain getters that unwrap the current values.
 */
package theming

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ThemeState(
    roadmapColors: RoadmapColors,
    legacyColors: BaseColors,
    designSystemColors: DesignSystemColors,
    isLightTheme: Boolean
) {

    /**
     * JvmName renames these getters so they don't clash on the JVM with getRoadmapColors(),
     * getDesignSystemColors() and isLightTheme() below.
     */
    @get:JvmName("roadmapColorsState") val roadmapColors: MutableState<RoadmapColors> = mutableStateOf(roadmapColors)
    val legacyColors: MutableState<BaseColors> = mutableStateOf(legacyColors)
    @get:JvmName("designSystemColorsState") val designSystemColors = DesignSystemColorsState(designSystemColors)
    @get:JvmName("isLightThemeState") val isLightTheme: MutableState<Boolean> = mutableStateOf(isLightTheme)


    fun getDesignSystemColors(): DesignSystemColors {
        return designSystemColors.value
    }

    fun getRoadmapColors(): RoadmapColors {
        return roadmapColors.value
    }

    fun isLightTheme(): Boolean {
        return isLightTheme.value
    }

    /** The current design-system palette. */
    val designSystem: DesignSystemColors
        get() = designSystemColors.value

    /** The brand (primary) colour. */
    val brandColors: BrandColors = BrandColors()

    /**
     * brandColors() and primary() return the one stored instance, whereas text(), button(),
     * buttonColors() and palette() build a new helper from this state on every call.
     */
    fun brandColors(): BrandColors = brandColors

    fun primary(): BrandColors = brandColors

    fun text(): TextColors = TextColors(this)

    fun button(): ButtonColors = ButtonColors(this)

    fun buttonColors(): ButtonColors = ButtonColors(this)

    fun palette(): PaletteColors = PaletteColors(this)

}
