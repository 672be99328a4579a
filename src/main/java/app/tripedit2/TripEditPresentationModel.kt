package app.tripedit2

import app.flight.model.HomeSection
import app.trip.timeline.PlaceKind
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Name, dates and end items are var so they can be changed in place, while tripId and
 * nameSuggestions stay fixed. Either end item may be null, leaving that end with no timeline item.
 */
data class TripEditPresentationModel(
    val tripId: String,
    var tripName: String,
    val nameSuggestions: List<String>,
    var startDate: DateTime,
    var startTripItem: TripEditPresentationModel.TimelineItem?,
    var endDate: DateTime,
    var endTripItem: TripEditPresentationModel.TimelineItem?,
) {

    /**
     * Sealed, so a `when` over the twelve subclasses needs no else. The subclasses are plain
     * classes, so equality is by reference, not by field values. tripId may be null; date,
     * timelineItemId and sortIndex are always set.
     */
    sealed class TimelineItem(val tripId: String?, val date: LocalDate, val timelineItemId: String, val sortIndex: Int) {

        class Accommodation(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val vendorName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class CarRental(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val vendorName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Activity2(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        /**
         * The only subclass whose name may be null; airportCode is always required.
         */
        class Flight(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String?, val airportCode: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Meeting(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Reminder(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Restaurant(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Tour(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Excursion(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Transfer(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String, val type: HomeSection) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        /**
         * Carries from and to labels instead of a single name.
         */
        class Transit(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val from: String, val to: String, val timelineItemType: PlaceKind.PlaceCategory) : TimelineItem(tripId, date, timelineItemId, sortIndex)
        class Arrival(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val arrivalStationName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex)

    }
}
