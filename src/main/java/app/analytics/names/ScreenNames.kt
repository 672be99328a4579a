/*
 * Converts a feature variant of an analytics event into the screen name reported for it. Listed
 * variants map to literal snake-case names, and a CustomFeature carries its own name. Other
 * variants fall back to their class simple name, and the chosen value is then passed through
 * toSnakeCase. Several variants share a label, so the screen name alone cannot always tell them
 * apart.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import javax.inject.Inject

class ScreenNames @Inject constructor() {
    companion object {
        /**
         * JvmStatic makes screenName callable from Java as ScreenNames.screenName without going
         * through Companion.
         */
        @JvmStatic
        fun screenName(type: AnalyticsProviderEvent.Feature) = when (type) {
            AnalyticsProviderEvent.Feature.TimelineDetails -> "timeline_details"
            AnalyticsProviderEvent.Feature.Explore -> "explore"
            AnalyticsProviderEvent.Feature.Timeline -> "timeline"
            AnalyticsProviderEvent.Feature.UpcomingTimeline -> "upcoming_timeline"
            AnalyticsProviderEvent.Feature.HistoryTimeline -> "history_timeline"
            AnalyticsProviderEvent.Feature.AlternateFlights -> "alternate_flights"
            AnalyticsProviderEvent.Feature.Review -> "review"
            AnalyticsProviderEvent.Feature.Login -> "login"
            AnalyticsProviderEvent.Feature.FenvoVio -> "share_itinerary"
            AnalyticsProviderEvent.Feature.AddTripItem -> "add_trip_item"
            AnalyticsProviderEvent.Feature.GarveNex -> "country_advice"
            AnalyticsProviderEvent.Feature.Currency -> "currency"
            AnalyticsProviderEvent.Feature.ReviewComment -> "review_comment"
            AnalyticsProviderEvent.Feature.Profile -> "profile"
            AnalyticsProviderEvent.Feature.Snooze -> "snooze"
            AnalyticsProviderEvent.Feature.Menu -> "menu"
            AnalyticsProviderEvent.Feature.NotificationReminder -> "notification_reminder"
            AnalyticsProviderEvent.Feature.Co2Footprint -> "co2_footprint"
            AnalyticsProviderEvent.Feature.MessagingCenter -> "messaging_center"
            AnalyticsProviderEvent.Feature.Discover -> "discover"
            // This shares co2_footprint with Co2Footprint, so the overview and footprint variants
            // report the same name.
            AnalyticsProviderEvent.Feature.Co2FootprintOverview -> "co2_footprint"
            AnalyticsProviderEvent.Feature.RiskAndSafety -> "risk_and_safety"
            // This shares review with Review, so a StoreReview event and a Review event are
            // reported alike.
            AnalyticsProviderEvent.Feature.StoreReview -> "review"
            AnalyticsProviderEvent.Feature.Introduction -> "introduction"
            is AnalyticsProviderEvent.Feature.CustomFeature -> type.name
            AnalyticsProviderEvent.Feature.PrireTro -> "ground_transport"
            AnalyticsProviderEvent.Feature.Contacts -> "contacts"
            AnalyticsProviderEvent.Feature.SyneTor -> "loyalty_programs"
            AnalyticsProviderEvent.Feature.CalendarAccounts -> "calendar_accounts"
            AnalyticsProviderEvent.Feature.AddMeeting -> "add_meeting"
            // Variants without a name of their own here are reported by their class name.
            else -> type::class.simpleName.orEmpty()
        }.toSnakeCase()
    }
}
