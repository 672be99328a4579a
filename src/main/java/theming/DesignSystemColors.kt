/*
 * Singleton of design-system colors, each looked up from an Android color resource on every read,
 * so values follow the current resource configuration.
 */
package theming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.emburse.allianz.travel.R

object DesignSystemColors {

    val background: Color
        @Composable get() = colorResource(id = R.color.Background)

    val error: Color
        @Composable get() = colorResource(id = R.color.Error)

    val mainText: Color
        @Composable get() = colorResource(id = R.color.MainText)

    val success: Color
        @Composable get() = colorResource(id = R.color.Success)

    val supportText: Color
        @Composable get() = colorResource(id = R.color.SupportText)

    val indication: Color
        @Composable get() = colorResource(id = R.color.Indication)

    /** The palette itself, for callers that read it as `DesignSystemColors.instance`. */
    val instance: DesignSystemColors
        get() = this
}
