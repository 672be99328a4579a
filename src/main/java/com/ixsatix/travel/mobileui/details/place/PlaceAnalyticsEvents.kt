package com.ixsatix.travel.mobileui.details.place

import app.timeline4.TimelineEvent

/**
 * The place (point of interest) screen's events, under the names it uses
 * (AnalyticsEvent.PointOfInterestDetails.X). TimelineEvent has no family for them, so each is the
 * app's free-form event: feature, action and engagement.
 */
object PlaceAnalyticsEvents {
    object PointOfInterestDetails {
        private const val POI = "Point of interest details"

        val TransportShown get() = TimelineEvent.AnalyticsEvent(POI, "Transport", "Shown")
        val WebsiteShown get() = TimelineEvent.AnalyticsEvent(POI, "Website", "Shown")
        val ActionShown get() = TimelineEvent.AnalyticsEvent(POI, "Add to trip", "Shown")
        val TaxiShown get() = TimelineEvent.AnalyticsEvent(POI, "Taxi", "Shown")
        val DescriptionShown get() = TimelineEvent.AnalyticsEvent(POI, "Description", "Shown")
        val PhoneShown get() = TimelineEvent.AnalyticsEvent(POI, "Phone", "Shown")
        val MapShown get() = TimelineEvent.AnalyticsEvent(POI, "Map", "Shown")
        val PhotoContainerShown get() = TimelineEvent.AnalyticsEvent(POI, "Photos", "Shown")
        val PhotoShown get() = TimelineEvent.AnalyticsEvent(POI, "Photo", "Opened")
        val PhotoScrolled get() = TimelineEvent.AnalyticsEvent(POI, "Photos", "Scrolled")
        fun CopyrightShown(provider: Any) = TimelineEvent.AnalyticsEvent(POI, "Copyright $provider", "Shown")
    }
}
