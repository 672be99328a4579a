/*
 * Carries a postal address for display; every part may be null, and the class is Serializable.
 */
package app.flight.model

import java.io.Serializable

data class AddressPresentationModel(
    val addressLine1: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val stateCode: String?,
    val name: String?,
    val addressLine2: String?,
    val postalCode: String?
) : Serializable
