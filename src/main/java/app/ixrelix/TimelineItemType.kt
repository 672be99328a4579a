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

    /** A transport suggestion card, by the title it shows ("Show all" for the whole list). */
    data class TransportSuggestionTimelineItemType(val title: String) : TimelineItemType()

    /** A place item of the timeline, by its category. */
    data class PlaceTimelineItemType(val placeType: PlaceViewCategory) : TimelineItemType()

    /**
     * Equality depends on placeType.
     */
    data class Place(val placeType: PlaceViewCategory) : TimelineItemType()

    /**
     * R8 kept these cases under placeholder names in alphabetical order of the real names
     * (Variant A = Accommodation ... N = Place ... X = TransportSuggestion ... A0 = Weather); the
     * data-class cases (N, X) are matched by type at their callers.
     */
    companion object {
        val TimelineItemTypeVariantA: TimelineItemType get() = Accommodation
        val TimelineItemTypeVariantB: TimelineItemType get() = Activity
        val TimelineItemTypeVariantC: TimelineItemType get() = Airport
        val TimelineItemTypeVariantD: TimelineItemType get() = BoardingPass
        val TimelineItemTypeVariantE: TimelineItemType get() = Car
        val TimelineItemTypeVariantF: TimelineItemType get() = CheckIn
        val TimelineItemTypeVariantG: TimelineItemType get() = Countdown
        val TimelineItemTypeVariantH: TimelineItemType get() = DayOverview
        val TimelineItemTypeVariantI: TimelineItemType get() = Event
        val TimelineItemTypeVariantJ: TimelineItemType get() = Flight
        val TimelineItemTypeVariantK: TimelineItemType get() = Hotel
        val TimelineItemTypeVariantL: TimelineItemType get() = Meeting
        val TimelineItemTypeVariantM: TimelineItemType get() = Parking
        val TimelineItemTypeVariantO: TimelineItemType get() = Rail
        val TimelineItemTypeVariantP: TimelineItemType get() = Reminder
        val TimelineItemTypeVariantQ: TimelineItemType get() = Restaurant
        val TimelineItemTypeVariantR: TimelineItemType get() = Ride
        val TimelineItemTypeVariantS: TimelineItemType get() = Shuttle
        val TimelineItemTypeVariantT: TimelineItemType get() = Taxi
        val TimelineItemTypeVariantU: TimelineItemType get() = Tip
        val TimelineItemTypeVariantV: TimelineItemType get() = Train
        val TimelineItemTypeVariantW: TimelineItemType get() = Transfer
        val TimelineItemTypeVariantY: TimelineItemType get() = TravelAlert
        val TimelineItemTypeVariantZ: TimelineItemType get() = Visa
        val TimelineItemTypeVariantA0: TimelineItemType get() = Weather
    }
}
