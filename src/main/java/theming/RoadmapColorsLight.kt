/*
 * Singleton implementation of RoadmapColors that maps each of the five slots to a named color
 * resource, looked up through colorResource at every composable read.
 */
package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.emburse.allianz.travel.R

object RoadmapColorsLight : RoadmapColors() {

    override val button: Color
        @Composable get() = colorResource(id = R.color.ButtonColor)

    override val error: Color
        @Composable get() = colorResource(id = R.color.ErrorColor)

    override val profile: Color
        @Composable get() = colorResource(id = R.color.ProfileColor)

    override val support: Color
        @Composable get() = colorResource(id = R.color.SupportColor)

    override val usefulLink: Color
        /**
         * Same lookup as the getters above; the id is just passed positionally.
         */
        @Composable get() = colorResource(R.color.UsefulLinkColor)

}
