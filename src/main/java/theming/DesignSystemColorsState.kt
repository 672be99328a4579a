package theming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * The design-system palette held by [ThemeState]: a state that can be replaced, whose colours are
 * also readable directly (they resolve against the current palette).
 */
class DesignSystemColorsState(initial: DesignSystemColors) :
    MutableState<DesignSystemColors> by mutableStateOf(initial) {

    val background: Color
        @Composable get() = value.background

    val error: Color
        @Composable get() = value.error

    val mainText: Color
        @Composable get() = value.mainText

    val success: Color
        @Composable get() = value.success

    val supportText: Color
        @Composable get() = value.supportText

    val indication: Color
        @Composable get() = value.indication

    @JvmName("mainTextColor")
    @Composable
    fun getMainText(): Color = value.mainText
}
