package tips

import ap.c

/**
 * Every field is nullable, so callers must handle a missing tip list and any missing tip field.
 */
data class ContextualTipsResponse(@c("contextualTips") val contextualTips: List<ContextualTip>?) {

    data class ContextualTip(
            @c("analyticsTitle") val analyticsTitle: String?,
            @c("id") val id: String?,
            @c("text") val text: String?,
            @c("timelineItemId") val timelineItemId: String?,
            @c("tripItemId") val tripItemId: String?,
            @c("visibleFrom") val visibleFrom: String?,
            @c("visibleTo") val visibleTo: String?,
            @c("link") val link: Link?,
            @c("campaignId") val campaignId: String?

    ) {
        /**
         * No link target is required; app and website fields can each be null in any combination.
         */
        data class Link(
                @c("appScheme") val appScheme: String?,
                @c("appStoreId") val appStoreId: String?,
                @c("deepLink") val deepLink: String?,
                @c("packageName") val packageName: String?,
                @c("websiteUrl") val websiteUrl: String?
        )
    }
}
