package requests

/**
 * Address holder whose fields are all nullable, so any part may be absent.
 */
data class AddressRequest(
    val addressLine1: String?,
    val city: String?,
    val country: String?,
    val addressLine2: String?,
    val postalCode: String?,
)
