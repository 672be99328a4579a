package com.ixsatix.travel.enterprise.model

/**
 * A company office booked as a trip item, as OfficeMapper builds it from the place response.
 */
data class OfficeEnterpriseModel(
    val name: String,
    val types: String?,
    val rating: Double?,
    val summary: String?,
    val phoneNumber: String?,
    val website: String?,
    val openingTimes: String?,
    val closingTimes: String?,
    val externalId: String?,
    val type: String?,
    val address: AddressEnterpriseModel?,
    val coordinates: CoordinateEnterpriseModel,
    val images: List<String>?,
    val openingDays: String?,
    val filterIconUrl: String?,
    val filterColorString: String?,
    val description: String?
)
