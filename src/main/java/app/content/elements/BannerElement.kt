/*
 * Gson model of a banner element holding a list of banners.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class BannerElement(@SerializedName("banners") val listItems: List<Banner>?,
                         @SerializedName("type") override val type: String?
) : UiElement {

    /**
     * Each banner has a deep link, image URL, title and subtitle, and any of them is null when
     * absent from the JSON.
     */
    data class Banner(@SerializedName("deepLink") val deepLink: String?,
                      @SerializedName("imageUrl") val imageUrl: String?,
                      @SerializedName("subtitle") val subtitle: String?,
                      @SerializedName("title") val title: String?)
}
