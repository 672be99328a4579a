/*
 * Abstract palette of five colors whose getters are @Composable, letting implementations resolve
 * them from resources during composition.
 */
package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

abstract class RoadmapColors {

    abstract val button: Color
        @Composable get

    abstract val error: Color
        @Composable get

    abstract val profile: Color
        @Composable get

    abstract val support: Color
        @Composable get

    abstract val usefulLink: Color
        @Composable get

}
