package app.content.elements

import com.google.gson.annotations.SerializedName as c

/**
 * elements holds UiElement implementations such as RadialRatingElement; the list may be null.
 */
data class PromotionResponse(
    @c("templateId")
    val templateId: String?,
    @c("contentId")
    val contentId: String?,
    @c("backgroundColor")
    val backgroundColor: String?,
    @c("analyticsTitle")
    val analyticsTitle: String?,
    @c("elements")
    val elements: List<UiElement>?,
)
