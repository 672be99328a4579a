package app.model

/**
 * A postal address as the app's screens and use cases hold it; every part may be missing.
 * app.mapper2.AddressMapper copies it field by field to and from AddressEnterpriseModel.
 */
data class AddressApplicationModel(
    val addressLine1: String?,
    val city: String?,
    val country: String?,
    val countryCode: String?,
    val stateCode: String?,
    val name: String?,
    val addressLine2: String?,
    val postalCode: String?
)

/** The name part of the code uses for [AddressApplicationModel]. */
typealias Address2 = AddressApplicationModel
