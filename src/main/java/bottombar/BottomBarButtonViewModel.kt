/*
 * Holds the drawable resource id and label text for one bottom bar button.
 */
package bottombar

import androidx.annotation.DrawableRes

data class BottomBarButtonViewModel(
        @DrawableRes val drawableRes: Int,
        val text: String
)
