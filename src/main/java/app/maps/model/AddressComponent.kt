package app.maps.model

import ap.c

/**
 * All fields are nullable; handle a null types list as well as an empty one.
 */
data class AddressComponent(
    @field:c("long_name") val longName: String?,
    @field:c("short_name") val shortName: String?,
    @field:c("types") val types: List<String>?
)
