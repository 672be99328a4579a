/*
 * Holds a rental car's vendors, type and description, with optional carbon-emission data;
 * vendorCode and descriptionText can change after construction.
 */
package com.ixsatix.travel.enterprise.model

data class CarRentalEnterpriseModel(
    val vendorName: String,
    val dropOffVendorName: String,
    val carType: String?,
    var vendorCode: String?,
    var descriptionText: String?,
    val carbonEmission: CarbonEmissionEnterpriseModel?
)
