package theming

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the active palettes in Compose state, so composables that read them recompose when a value
 * is replaced.
 */
class ThemeState(
    roadmapColors: RoadmapColors,
    legacyColors: BaseColors,
    designSystemColors: DesignSystemColors,
    isLightTheme: Boolean
) {

    private val roadmapColors: MutableState<RoadmapColors> = mutableStateOf(roadmapColors)
    /**
     * Only legacyColors is exposed as mutable state; the other values are read through getters.
     */
    val legacyColors: MutableState<BaseColors> = mutableStateOf(legacyColors)
    private val designSystemColors: MutableState<DesignSystemColors> = mutableStateOf(designSystemColors)
    private val isLightTheme: MutableState<Boolean> = mutableStateOf(isLightTheme)


    fun getDesignSystemColors(): DesignSystemColors {
        return designSystemColors.value
    }

    fun getRoadmapColors(): RoadmapColors {
        return roadmapColors.value
    }

    fun isLightTheme(): Boolean {
        return isLightTheme.value
    }

}
