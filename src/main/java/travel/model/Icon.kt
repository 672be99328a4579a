/*
 * An icon is either a drawable resource or a URL string.
 */
package travel.model

import androidx.annotation.DrawableRes

sealed class Icon {
    data class IconRes(@DrawableRes val drawableRes: Int) : Icon()
    data class IconUrl(val url: String) : Icon()
}
