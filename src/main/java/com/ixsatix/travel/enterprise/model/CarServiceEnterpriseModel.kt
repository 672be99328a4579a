/*
 * Holds a car service's carrier name plus optional contact, summary, car and agency details.
 */
package com.ixsatix.travel.enterprise.model

data class CarServiceEnterpriseModel(
    val carrierName: String,
    var contactPhoneNumber: String?,
    var summary: String?,
    var carInformation: String?,
    var agencyReference: String?
    )
