package app.trip.items

import app.place2.PlaceCategory

sealed class TripItemType {
    /** The case itself (Kotlin objects read through their Java INSTANCE name). */
    val instance: TripItemType get() = this
    object Transfer : TripItemType()
    object Taxi : TripItemType()
    object Flight : TripItemType()
    object Hotel : TripItemType()
    object Meeting : TripItemType()
    object Activity2 : TripItemType()
    /**
     * Place is the only case carrying data; two Place values are equal when their categories are.
     */
    data class Place(val placeType: PlaceCategory) : TripItemType()
    object Unspecified : TripItemType()
    object Transport : TripItemType()
}
