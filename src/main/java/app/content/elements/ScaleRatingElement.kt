package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * ratingScales may be null or empty. Each scale keeps range as a String beside a
 * colorStart/colorEnd pair.
 */
data class ScaleRatingElement(
    @c("type")
    override val type: String?,
    @c("ratingScales")
    val ratingScales: List<RatingScale>?
) : UiElement {
    data class RatingScale(
        @c("category")
        val category: String?,
        @c("colorEnd")
        val colorEnd: String?,
        @c("colorStart")
        val colorStart: String?,
        @c("fontStyle")
        val fontStyle: String?,
        @c("range")
        val range: String?
    )
}
