package hotel.detail

import app.timeline4.TimelineEvent

/**
 * The tap events of the hotel screen's listeners (w7), under the names they use
 * (AnalyticsEvent.HotelDetail.MapClicked ...). TimelineEvent has no hotel tap family, so each is
 * the app's free-form event: feature, action and engagement, which the trackers pass on as they are.
 */
object HotelAnalyticsEvents {
    private const val HOTEL = "Hotel details"

    object HotelDetail {
        val MapClicked get() = TimelineEvent.AnalyticsEvent(HOTEL, "Map", "Tapped")
        val PhoneTapped get() = TimelineEvent.AnalyticsEvent(HOTEL, "Phone", "Tapped")
        val CylafenClicked get() = TimelineEvent.AnalyticsEvent(HOTEL, "Cylafen", "Tapped")
        val GalleryPageViewed get() = TimelineEvent.AnalyticsEvent(HOTEL, "Photo gallery", "Page viewed")
        val GalleryScrolled get() = TimelineEvent.AnalyticsEvent(HOTEL, "Reviews", "Scrolled")
        val PrireTroClicked get() = TimelineEvent.AnalyticsEvent(HOTEL, "Transport", "Tapped")
        val SurveyClicked get() = TimelineEvent.AnalyticsEvent(HOTEL, "Survey", "Tapped")
        val SyneTorClicked get() = TimelineEvent.AnalyticsEvent(HOTEL, "Loyalty programs", "Tapped")
        fun CarbonHomesSelected(timelineItemId: String) = TimelineEvent.AnalyticsEvent(HOTEL, "Carbon homes powered", timelineItemId)
        fun CarbonTreesSelected(timelineItemId: String) = TimelineEvent.AnalyticsEvent(HOTEL, "Carbon trees planted", timelineItemId)
        fun CarbonBagsSelected(timelineItemId: String) = TimelineEvent.AnalyticsEvent(HOTEL, "Carbon plastic bags", timelineItemId)
    }

    object PlaceDetail {
        val OpenMapClicked get() = TimelineEvent.AnalyticsEvent("Place details", "Map", "Tapped")
    }

    object Timeline {
        fun ImageClicked(itemId: String?, itemType: Any?) =
            TimelineEvent.AnalyticsEvent("Timeline", "Image ${itemType ?: ""}".trim(), itemId.orEmpty())
    }
}
