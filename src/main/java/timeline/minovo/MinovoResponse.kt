/*
 * Gson model of a response that lists timeline cards, each with an optional action button and
 * supplier. Every property, the list included, is nullable because Gson leaves keys missing from
 * the JSON as null, so readers must check each one. The SerializedName values fix the JSON keys,
 * so renaming a property does not change what it reads.
 */
package timeline.minovo

import com.google.gson.annotations.SerializedName

/**
 * A missing minovo key gives null; an empty array gives an empty list.
 */
data class MinovoResponse(@SerializedName("minovo")
                               val minovo: List<Actionable>?) {

    /**
     * A card is tied to the timeline by timelineItemId, tripItemId, dayId and dayIndex;
     * visibleFrom, visibleTo and tintHexColor stay raw strings, parsed nowhere in this file. A
     * null showActionButton differs from false, so callers pick the default.
     */
    data class Actionable(@SerializedName("timelineItemId")
                          val timelineItemId: String?,
                          @SerializedName("actionButton")
                          val actionButton: ActionButton?,
                          @SerializedName("actionIndicationText")
                          val actionIndicationText: String?,
                          @SerializedName("analyticsTitle")
                          val analyticsTitle: String?,
                          @SerializedName("dayId")
                          val dayId: Int?,
                          @SerializedName("dayIndex")
                          val dayIndex: Int?,
                          @SerializedName("description")
                          val description: String?,
                          @SerializedName("id")
                          val id: String?,
                          @SerializedName("imageUrl")
                          val imageUrl: String?,
                          @SerializedName("priority")
                          val priority: Int?,
                          @SerializedName("summary")
                          val summary: String?,
                          @SerializedName("supplier")
                          val supplier: Supplier?,
                          @SerializedName("templateType")
                          val templateType: String?,
                          @SerializedName("tintHexColor")
                          val tintHexColor: String?,
                          @SerializedName("title")
                          val title: String?,
                          @SerializedName("tripItemId")
                          val tripItemId: String?,
                          @SerializedName("visibleFrom")
                          val visibleFrom: String?,
                          @SerializedName("visibleTo")
                          val visibleTo: String?,
                          @SerializedName("showActionButton")
                          val showActionButton: Boolean?,
                          @SerializedName("campaignId")
                          val campaignId: String?) {

        // Holds several possible targets (app scheme, store ID, deep link, package name and
        // website) and chooses none of them here; appStoreId must be a JSON number within Int
        // range, or Gson fails the whole response.
        data class ActionButton(@SerializedName("analyticsTitle")
                                val analyticsTitle: String?,
                                @SerializedName("appScheme")
                                val appScheme: String?,
                                @SerializedName("appStoreId")
                                val appStoreId: Int?,
                                @SerializedName("deepLink")
                                val deepLink: String?,
                                @SerializedName("packageName")
                                val packageName: String?,
                                @SerializedName("title")
                                val title: String?,
                                @SerializedName("websiteUrl")
                                val websiteUrl: String?)

        // Optional supplier branding for a card: an icon URL and a title, either of which may be
        // null.
        data class Supplier(@SerializedName("iconUrl")
                            val iconUrl: String?,
                            @SerializedName("title")
                            val title: String?)
    }
}
