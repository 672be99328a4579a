/*
 * Gson-mapped shape of a contextual tips response: a list of tips, each with text, a visibility
 * window, related trip and timeline ids, a campaign id and an optional link.
 */
package tips

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson fills only the keys present in the JSON; a missing
 * contextualTips leaves the list null, not empty.
 */
data class ContextualTipsResponse(@SerializedName("contextualTips") val contextualTips: List<ContextualTip>?) {

    /**
     * visibleFrom and visibleTo stay raw strings; no date parsing happens here.
     */
    data class ContextualTip(
            @SerializedName("analyticsTitle") val analyticsTitle: String?,
            @SerializedName("id") val id: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("timelineItemId") val timelineItemId: String?,
            @SerializedName("tripItemId") val tripItemId: String?,
            @SerializedName("visibleFrom") val visibleFrom: String?,
            @SerializedName("visibleTo") val visibleTo: String?,
            @SerializedName("link") val link: Link?,
            @SerializedName("campaignId") val campaignId: String?

    ) {
        /**
         * Holds app scheme, store id, deep link, package and website targets side by side; nothing
         * here chooses among them.
         */
        data class Link(
                @SerializedName("appScheme") val appScheme: String?,
                @SerializedName("appStoreId") val appStoreId: String?,
                @SerializedName("deepLink") val deepLink: String?,
                @SerializedName("packageName") val packageName: String?,
                @SerializedName("websiteUrl") val websiteUrl: String?
        )
    }
}
