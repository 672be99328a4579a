/*
 * Closed set of kinds a timeline item can have. Most kinds are singleton objects, and transport
 * modes sit under the nested sealed Transport class. Only Place carries data, a place category.
 * Because the hierarchy is sealed, a `when` over it can be exhaustive without an else branch.
 */
package timeline

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

sealed class TimelineItemType {
    object Accommodation : TimelineItemType()

    object Activity : TimelineItemType()

    object CarRental : TimelineItemType()

    /**
     * Callers can test `is Transport` to match any mode at once, or match each mode object alone.
     */
    sealed class Transport : TimelineItemType() {
        object Other : Transport()

        object Plane : Transport()

        object Helicopter : Transport()

        object Car : Transport()

        object Bus : Transport()

        object Taxi : Transport()

        object RideShare : Transport()

        object Shuttle : Transport()

        object TownCar : Transport()

        object Train : Transport()

        object Tram : Transport()

        object CableCar : Transport()

        object Subway : Transport()

        object Ferry : Transport()

        object Foot : Transport()

        object Animal : Transport()

        object Bicycle : Transport()

        object Uber : Transport()
    }

    object Event : TimelineItemType()

    object Meeting : TimelineItemType()

    /**
     * As a data class, two Place values with the same category compare equal.
     */
    data class Place(val placeType: PlaceViewCategory) : TimelineItemType()

    object Restaurant : TimelineItemType()

    object Note : TimelineItemType()
}
