/*
 * Gson model of a promotion: template, content, background color and analytics strings plus a
 * nullable list of UiElement entries.
 */
package app.content.elements

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("templateId")
    val templateId: String?,
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("analyticsTitle")
    val analyticsTitle: String?,
    @SerializedName("elements")
    val elements: List<UiElement>?,
)
