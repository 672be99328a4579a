package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.emburse.allianz.travel.R

/** Text colours of the theme (main and support text); see app.colors.mainText. */
class TextColors(private val theme: ThemeState) {

    val main: Color
        @Composable get() = theme.designSystem.mainText

    val support: Color
        @Composable get() = theme.designSystem.supportText
}

/** Colours of the filled (call-to-action) buttons. */
class ButtonColors(private val theme: ThemeState) {

    @Composable
    fun background(): Color = theme.getRoadmapColors().button

    /** Background of an enabled button. */
    @Composable
    fun enabled(): Color = theme.getRoadmapColors().button
}

/** The brand (primary) colour: headers, status bar, labels and primary buttons. */
class BrandColors {

    @Composable
    fun color(): Color = colorResource(id = R.color.colorPrimary)

    @Composable
    fun resolve(): Color = color()

    @Composable
    fun headerColor(): Color = color()
}

/** Colours of the alert screens (illustration, retry icon and button). */
class PaletteColors(private val theme: ThemeState) {

    @Composable
    fun buttonTextColor(): Color = theme.getRoadmapColors().button

    @Composable
    fun iconBackgroundColor(): Color = theme.getRoadmapColors().error
}
