package timeline.minovo

import json.JsonName

data class MinovoResponse(@JsonName("minovo")
                               val minovo: List<Actionable>?) {

    /**
     * Every field is nullable, including id and timelineItemId, so readers must handle absent
     * values. visibleFrom and visibleTo stay raw strings and need parsing before any time
     * comparison. tintHexColor is text, not a color value. Equality covers all fields.
     */
    data class Actionable(@JsonName("timelineItemId")
                          val timelineItemId: String?,
                          @JsonName("actionButton")
                          val actionButton: ActionButton?,
                          @JsonName("actionIndicationText")
                          val actionIndicationText: String?,
                          @JsonName("analyticsTitle")
                          val analyticsTitle: String?,
                          @JsonName("dayId")
                          val dayId: Int?,
                          @JsonName("dayIndex")
                          val dayIndex: Int?,
                          @JsonName("description")
                          val description: String?,
                          @JsonName("id")
                          val id: String?,
                          @JsonName("imageUrl")
                          val imageUrl: String?,
                          @JsonName("priority")
                          val priority: Int?,
                          @JsonName("summary")
                          val summary: String?,
                          @JsonName("supplier")
                          val supplier: Supplier?,
                          @JsonName("templateType")
                          val templateType: String?,
                          @JsonName("tintHexColor")
                          val tintHexColor: String?,
                          @JsonName("title")
                          val title: String?,
                          @JsonName("tripItemId")
                          val tripItemId: String?,
                          @JsonName("visibleFrom")
                          val visibleFrom: String?,
                          @JsonName("visibleTo")
                          val visibleTo: String?,
                          @JsonName("showActionButton")
                          val showActionButton: Boolean?,
                          @JsonName("campaignId")
                          val campaignId: String?) {

        // Offers several targets (deep link, app scheme, package name, store id, website). Any of
        // them may be null, and this type does not rank them.
        data class ActionButton(@JsonName("analyticsTitle")
                                val analyticsTitle: String?,
                                @JsonName("appScheme")
                                val appScheme: String?,
                                @JsonName("appStoreId")
                                val appStoreId: Int?,
                                @JsonName("deepLink")
                                val deepLink: String?,
                                @JsonName("packageName")
                                val packageName: String?,
                                @JsonName("title")
                                val title: String?,
                                @JsonName("websiteUrl")
                                val websiteUrl: String?)

        // Supplier branding; both the icon URL and the title may be null.
        data class Supplier(@JsonName("iconUrl")
                            val iconUrl: String?,
                            @JsonName("title")
                            val title: String?)
    }
}
