/*
 * Picks a PlaceKind category for a trip's public-transport segments. A list of exactly one Segment
 * maps that segment's vehicle through a fixed table, and a list of any other size yields
 * PlaceKind.Tours. The instance form also accepts null, which orEmpty turns into an empty list and
 * therefore into Tours.
 */
package app.mapper

import app.model.TransportMode
import app.trip.timeline.PlaceKind
import app.trip.items.TripItemPublicTransportModel
import javax.inject.Inject

class SegmentModeMapper @Inject constructor() {
    companion object {
        fun toTravelMode(segments: List<*>): PlaceKind.PlaceCategory {
            // Only a single-segment trip has a definite mode; anything else falls back to the default
            if (segments.size == 1) {
                // The list is untyped, so this cast enforces the element type; an element of any
                // other class throws ClassCastException.
                val segment = segments[0] as TripItemPublicTransportModel.Segment
                // This when has no else branch, so it must cover every TransportMode, and a new
                // mode stops compilation until it gets a branch here. Example: a single TRAIN
                // segment gives PlaceKind.Family, while UNKNOWN gives the same Tours result as the
                // fallback.
                return when (segment.vehicle) {
                    TransportMode.UNKNOWN -> PlaceKind.Tours
                    TransportMode.PLANE -> PlaceKind.Transport
                    TransportMode.HELICOPTER -> PlaceKind.Sports
                    TransportMode.CAR -> PlaceKind.Nightlife
                    TransportMode.BUS -> PlaceKind.Sights
                    TransportMode.TAXI -> PlaceKind.Education
                    TransportMode.RIDESHARE -> PlaceKind.Lodging
                    TransportMode.SHUTTLE -> PlaceKind.Health
                    TransportMode.TOWNCAR -> PlaceKind.Business
                    TransportMode.TRAIN -> PlaceKind.Family
                    TransportMode.TRAM -> PlaceKind.Wellness
                    TransportMode.CABLECAR -> PlaceKind.Shopping
                    TransportMode.SUBWAY -> PlaceKind.Services
                    TransportMode.FERRY -> PlaceKind.Outdoors
                    TransportMode.FOOT -> PlaceKind.Culture
                    TransportMode.ANIMAL -> PlaceKind.Food
                    TransportMode.BICYCLE -> PlaceKind.Drinks
                    TransportMode.UBER -> PlaceKind.Events
                }

            } else {
                // Both zero segments and two or more segments land here.
                return PlaceKind.Tours
            }
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun toTravelMode(segments: List<*>?): PlaceKind.PlaceCategory = Companion.toTravelMode(segments.orEmpty())
}
