/*
 * Pairs a coordinate with an address; nothing checks that they agree.
 */
package app.model

data class GeocodeAddressApplicationModel(
    val coordinate: CoordinateApplicationModel,
    val address: AddressApplicationModel
)
