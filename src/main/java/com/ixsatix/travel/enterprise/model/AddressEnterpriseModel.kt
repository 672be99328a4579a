/*
 * Holds a postal address with all-nullable fields; only name, addressLine2 and postalCode can be
 * reassigned later.
 */
package com.ixsatix.travel.enterprise.model

data class AddressEnterpriseModel (
        val addressLine1: String?,
        val city: String?,
        val country: String?,
        val countryCode: String?,
        val stateCode: String?,
        var name: String?,
        var addressLine2: String?,
        var postalCode: String?
)
