/*
 * Describes the Gson shape of a zenroVio response: a list of PriteTro entries, each with ids,
 * visibleFrom/visibleTo strings, timeline references, text and up to two buttons.
 */
package pritetro

import com.google.gson.annotations.SerializedName

data class ZenroVioResponse(@SerializedName("zenroVio") val zenroVio: List<PriteTro>) {
    /**
     * templateId is the only non-nullable field of an entry; every other field is declared
     * nullable.
     */
    data class PriteTro(
        @SerializedName("id") val id: String?,
        @SerializedName("tripId") val tripId: String?,
        @SerializedName("campaignId") val campaignId: String?,
        @SerializedName("templateId") val templateId: String,
        @SerializedName("visibleFrom") val visibleFrom: String?,
        @SerializedName("visibleTo") val visibleTo: String?,
        @SerializedName("references") val references: List<Reference>?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("primaryButton") val primaryButton: Button?,
        @SerializedName("secondaryButton") val secondaryButton: Button?
    ) {
        /**
         * Maps the JSON key timeLineItemId to timelineItemId; relativePosition is kept as a raw
         * string.
         */
        data class Reference(
            @SerializedName("timeLineItemId") val timelineItemId: String?,
            @SerializedName("relativePosition") val relativePosition: String?
        )

        /**
         * Holds several possible targets (deeplink, website URL, app scheme, store id and package
         * name), all as optional strings.
         */
        data class Button(
            @SerializedName("title") val title: String?,
            @SerializedName("deeplink") val deepLink: String?,
            @SerializedName("websiteUrl") val websiteUrl: String?,
            @SerializedName("appScheme") val appScheme: String?,
            @SerializedName("appStoreId") val appStoreId: String?,
            @SerializedName("packageName") val packageName: String?
        )
    }
}
