package app.ixrelix

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/**
 * A `when` over this sealed class can be exhaustive without else, so adding a subtype breaks such
 * expressions until they handle it.
 */
sealed class TimelineItemType {
    /**
     * Data class: instances with equal transportType compare equal, unlike the singleton objects.
     */
    data class TransportSuggestion(val transportType: String) : TimelineItemType()

    object Accommodation : TimelineItemType()
    object Activity : TimelineItemType()
    object Airport : TimelineItemType()
    object BoardingPass : TimelineItemType()
    object Car : TimelineItemType()
    object CheckIn : TimelineItemType()
    object Countdown : TimelineItemType()
    object DayOverview : TimelineItemType()
    object Event : TimelineItemType()
    object Flight : TimelineItemType()
    object Hotel : TimelineItemType()
    object Meeting : TimelineItemType()
    object Parking : TimelineItemType()
    object Rail : TimelineItemType()
    object Reminder : TimelineItemType()
    object Restaurant : TimelineItemType()
    object Ride : TimelineItemType()
    object Shuttle : TimelineItemType()
    object Taxi : TimelineItemType()
    object Tip : TimelineItemType()
    object Train : TimelineItemType()
    object Transfer : TimelineItemType()
    object TravelAlert : TimelineItemType()
    object Visa : TimelineItemType()
    object Weather : TimelineItemType()

    /** The welcome card of an empty upcoming timeline, and the empty history message. */
    object EmptyTimeline : TimelineItemType()

    /** The "show more history" button at the end of the recent history. */
    object ShowMore : TimelineItemType()

    /**
     * Equality depends on placeType.
     */
    data class Place(val placeType: PlaceViewCategory) : TimelineItemType()
}
