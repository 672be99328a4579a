/*
 * Pairs a drawable resource with an optional label and property text.
 */
package place.ui

import androidx.annotation.DrawableRes

internal data class ImageLabelPropertyModel(
        @DrawableRes val imageResId: Int,
        val labelText: String?,
        val propertyText: String?
)
