package analyticsevents

import app.timeline4.TimelineEvent

/** The trip detail screen's events under the names it uses (TimelineEvent.TripDetailEvent). */
object AnalyticsEvent {
    object TripDetail {
        fun EditButtonShown(tripId: String) = TimelineEvent.TripDetailEvent.EditButtonShown(tripId)
    }
}
