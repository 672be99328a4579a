/*
 * Defines the closed set of navigation and UI events that EventBus.post accepts; because the class
 * is sealed, a `when` over it can cover every case. Singleton objects carry no data, while data
 * classes carry the payload the receiver needs.
 */
package app.events2

import app.trip.items.TripItem
import app.transport.PublicTransportApplicationModel

sealed class TripEvent {
    object OpenHome : TripEvent()

    object OpenTrips : TripEvent()
    object OpenSettings : TripEvent()
    object OpenSearch : TripEvent()
    data class OpenDeepLink(val deepLink: String) : TripEvent()
    /**
     * Only url is required; each flight and booking identifier may be null.
     */
    data class OpenCheckInWebView(
        val url: String,
        val flightNumber: String?,
        val flightReference: String?,
        val eTicketNumber: String?,
        val bookingReference: String?,
    ) : TripEvent()

    data class OpenTravelPolicyUseMainMenuTransition(val anchor: String?): TripEvent()

    object OpenMainMenu: TripEvent()

    data class OpenDetailScreen(val tripItem: TripItem, val scrollToReview: Boolean) : TripEvent()

    object OpenItinerary : TripEvent()
    object DismissBanner : TripEvent()

    data class OpenRouteCard(val segment: PublicTransportApplicationModel.Segment) : TripEvent()

    /**
     * timelineItemId defaults to null, so a caller may pass only suggestionId and index. As a data
     * class, two instances are equal when all three fields match.
     */
    data class OpenTransportDetails(
        val timelineItemId: String? = null,
        val suggestionId: String,
        val index: Int) : TripEvent()

    data class OpenZenleRixCard(
        val timelineItemId: String? = null,
        val suggestionId: String,
        val index: Int) : TripEvent()
}
