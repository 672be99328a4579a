package carousel

import androidx.annotation.DrawableRes

/**
 * A data class representing a single carousel item.
 *
 * @property imageRes The resource ID of the image.
 * @property title The title text for the card.
 * @property text The descriptive text for the card.
 */
data class CarouselItem(
    @DrawableRes val imageRes: Int,
    val title: String,
    val text: String
)
