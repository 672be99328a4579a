package com.ixsatix.travel.data.mytrips

/**
 * Kind of an item of the old my-trips API (TripItem.type), named as that API names them (see the
 * type strings TripsRemoteDatastoreImpl sends). Written to a Parcel with writeValue, as a
 * Serializable enum.
 */
enum class ItemType {
    Flight,
    Hotel,
    Event,
    POI,
    Carrental,
    Train,
    TransportRoute
}
