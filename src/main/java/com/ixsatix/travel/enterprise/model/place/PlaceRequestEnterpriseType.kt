/*
 * Lists the kinds of place request, from geocodes to cities.
 */
package com.ixsatix.travel.enterprise.model.place

enum class PlaceRequestEnterpriseType {
    Geocode,
    Address,
    Establishment,
    Regions,
    Cities
}
