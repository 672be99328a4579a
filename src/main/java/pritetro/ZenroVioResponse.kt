package pritetro

import ap.c

data class ZenroVioResponse(@c("zenroVio") val zenroVio: List<PriteTro>) {
    /**
     * templateId is the only property typed non-null; every other field, id included, may be null
     * and needs a check before use.
     */
    data class PriteTro(
        @c("id") val id: String?,
        @c("tripId") val tripId: String?,
        @c("campaignId") val campaignId: String?,
        @c("templateId") val templateId: String,
        @c("visibleFrom") val visibleFrom: String?,
        @c("visibleTo") val visibleTo: String?,
        @c("references") val references: List<Reference>?,
        @c("title") val title: String?,
        @c("description") val description: String?,
        @c("primaryButton") val primaryButton: Button?,
        @c("secondaryButton") val secondaryButton: Button?
    ) {
        /**
         * The annotation text "timeLineItemId" differs in case from the property name; renaming
         * the property must leave that text alone.
         */
        data class Reference(
            @c("timeLineItemId") val timelineItemId: String?,
            @c("relativePosition") val relativePosition: String?
        )

        /**
         * All button fields are nullable; "deeplink" in the annotation is lower-case, unlike
         * deepLink.
         */
        data class Button(
            @c("title") val title: String?,
            @c("deeplink") val deepLink: String?,
            @c("websiteUrl") val websiteUrl: String?,
            @c("appScheme") val appScheme: String?,
            @c("appStoreId") val appStoreId: String?,
            @c("packageName") val packageName: String?
        )
    }
}
