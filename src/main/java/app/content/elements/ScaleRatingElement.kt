/*
 * Gson model of a UiElement holding a list of RatingScale entries, each with category, range, font
 * style and start and end colors kept as raw strings.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class ScaleRatingElement(
    @SerializedName("type")
    override val type: String?,
    @SerializedName("ratingScales")
    val ratingScales: List<RatingScale>?
) : UiElement {
    /**
     * Range stays a plain string, so no bounds are parsed or checked here.
     */
    data class RatingScale(
        @SerializedName("category")
        val category: String?,
        @SerializedName("colorEnd")
        val colorEnd: String?,
        @SerializedName("colorStart")
        val colorStart: String?,
        @SerializedName("fontStyle")
        val fontStyle: String?,
        @SerializedName("range")
        val range: String?
    )
}
