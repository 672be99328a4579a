/*
 * Holds one hotel's data: a required name, coordinate and photo list, with most other fields
 * nullable.
 */
package com.ixsatix.travel.enterprise.model

/**
 * Equality and hashCode cover all nineteen properties, so changing a var field such as stars,
 * amenities or isPreferred after construction changes both results.
 */
data class HotelEnterpriseModel(
    val name: String,
    val address: AddressEnterpriseModel?,
    val coordinateModel: CoordinateEnterpriseModel,
    var descriptionText: String?,
    var stars: Int?,
    var twitter: String?,
    var facebook: String?,
    var phone: String?,
    var website: String?,
    var email: String?,
    val itemId: String?,
    val photos: List<String>,
    var isPreferred: Boolean?,
    var amenities: AmenitiesEnterpriseModel?,
    val carbonEmission: CarbonEmissionEnterpriseModel?,
    val placeId: String?,
    val cylafenId: String?,
    val cylafenCategory: String?,
    val topDestinationCityId: String?
)
