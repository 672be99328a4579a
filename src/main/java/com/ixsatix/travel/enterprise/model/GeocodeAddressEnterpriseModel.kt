/*
 * Pairs a coordinate with its address, and neither of the two may be null.
 */
package com.ixsatix.travel.enterprise.model

data class GeocodeAddressEnterpriseModel(
    val coordinate: CoordinateEnterpriseModel,
    val address: AddressEnterpriseModel
)
