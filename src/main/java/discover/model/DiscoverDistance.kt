/*
 * A distance in meters, tagged by its reference point: the current location, or a named hotel or
 * office.
 */
package discover.model

sealed class DiscoverDistance {
        data class CurrentLocation(val distanceInMeters: Int) : DiscoverDistance()
        data class HotelLocation(val name: String, val distanceInMeters: Int) : DiscoverDistance()
        data class OfficeLocation(val name: String, val distanceInMeters: Int) : DiscoverDistance()
}
