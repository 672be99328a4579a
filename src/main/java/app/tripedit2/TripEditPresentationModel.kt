/*
 * Holds the editable state of a trip: its name, name suggestions, and start and end dates, each
 * optionally anchored to a timeline item. Timeline items form a closed set of row kinds. All of
 * them share a trip id, a day, an item id and a sort index, and each adds the label fields its row
 * shows. Every kind also has a companion invoke that takes the same values under other parameter
 * names and passes them in order to the constructor.
 */
package app.tripedit2

import app.flight.model.HomeSection
import app.trip.timeline.PlaceKind
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * tripName, the dates and the two anchor items are var so they can be changed in place, while
 * tripId and nameSuggestions stay fixed. As a data class, equals, hashCode and copy cover all
 * seven fields. Changing a var therefore changes the hash of an instance already held in a set or
 * map.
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
     * Sealed, so a when over its subtypes can be exhaustive without an else branch. The subtypes
     * are plain classes, so two rows with equal values are equal only if they are the same
     * instance.
     */
    sealed class TimelineItem(val tripId: String?, val date: LocalDate, val timelineItemId: String, val sortIndex: Int) {

        /**
         * Row labelled by vendorName. Accommodation(timeZone = z, date = d, id = "x",
         * positionInCluster = 2, title = t) yields tripId z, timelineItemId "x", sortIndex 2 and
         * vendorName t.
         */
        class Accommodation(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val vendorName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Accommodation(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * Also labelled by vendorName, so telling it from Accommodation needs a subtype check, not
         * a field check.
         */
        class CarRental(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val vendorName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = CarRental(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * Row with a name, which the invoke fills from title.
         */
        class Activity2(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Activity2(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * The only kind whose name may be null, while airportCode is required. The invoke takes
         * airport for name and code for airportCode, in that order.
         */
        class Flight(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String?, val airportCode: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, airport: String?, code: String) = Flight(timeZone, date, id, positionInCluster, airport, code) }
        }
        /**
         * Row with a name, which the invoke fills from its location argument.
         */
        class Meeting(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, location: String) = Meeting(timeZone, date, id, positionInCluster, location) }
        }
        /**
         * Row with a name filled from the invoke's title argument.
         */
        class Reminder(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Reminder(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * Row with a name; like Meeting, the invoke takes it as location.
         */
        class Restaurant(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, location: String) = Restaurant(timeZone, date, id, positionInCluster, location) }
        }
        /**
         * Row with a name taken from title, the same shape as Excursion and Reminder.
         */
        class Tour(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Tour(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * Same fields as Tour, so only its subtype distinguishes the two.
         */
        class Excursion(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Excursion(timeZone, date, id, positionInCluster, title) }
        }
        /**
         * Carries a HomeSection in type besides the name. The invoke takes it as typeDescription,
         * last after title.
         */
        class Transfer(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val name: String, val type: HomeSection) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String, typeDescription: HomeSection) = Transfer(timeZone, date, id, positionInCluster, title, typeDescription) }
        }
        /**
         * Holds two place names and a PlaceKind.PlaceCategory. The invoke maps
         * departureStationName to from, arrivalStationName to to and travelMode to
         * timelineItemType, so swapping the two station arguments reverses the leg.
         */
        class Transit(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val from: String, val to: String, val timelineItemType: PlaceKind.PlaceCategory) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, departureStationName: String, arrivalStationName: String, travelMode: PlaceKind.PlaceCategory) = Transit(timeZone, date, id, positionInCluster, departureStationName, arrivalStationName, travelMode) }
        }
        /**
         * Row with one arrivalStationName, filled from the invoke's title argument.
         */
        class Arrival(tripId: String?, date: LocalDate, timelineItemId: String, sortIndex: Int, val arrivalStationName: String) : TimelineItem(tripId, date, timelineItemId, sortIndex) {
            // Row factory under the names app.trips3.TripItemMapper passes (tripId, timelineItemId, sortIndex, ...).
            companion object { operator fun invoke(timeZone: String?, date: LocalDate, id: String, positionInCluster: Int, title: String) = Arrival(timeZone, date, id, positionInCluster, title) }
        }

    }
}
