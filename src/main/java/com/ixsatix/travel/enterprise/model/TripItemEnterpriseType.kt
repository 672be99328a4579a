/*
 * Closed set of trip item kinds; each kind is a singleton object except BookedPlace, which also
 * carries its place category.
 */
package com.ixsatix.travel.enterprise.model

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory

sealed class TripItemEnterpriseType {
    object BookedTrain : TripItemEnterpriseType()
    object BookedFlight : TripItemEnterpriseType()
    object BookedHotel : TripItemEnterpriseType()
    object BookedCarRental : TripItemEnterpriseType()
    object BookedPublicTransport : TripItemEnterpriseType()
    object BookedOffice : TripItemEnterpriseType()
    object BookedCarService : TripItemEnterpriseType()
    /**
     * As a data class, two BookedPlace values are equal when their categories match.
     */
    data class BookedPlace(val placeType: PlaceEnterpriseCategory) : TripItemEnterpriseType()
    object Meeting : TripItemEnterpriseType()
}
