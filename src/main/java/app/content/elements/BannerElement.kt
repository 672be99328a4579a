package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * The property listItems is paired with the "banners" name, not with its own name.
 */
data class BannerElement(@c("banners") val listItems: List<Banner>?,
                         @c("type") override val type: String?
) : UiElement {

    data class Banner(@c("deepLink") val deepLink: String?,
                      @c("imageUrl") val imageUrl: String?,
                      @c("subtitle") val subtitle: String?,
                      @c("title") val title: String?)
}
