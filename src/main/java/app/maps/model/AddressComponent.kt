/*
 * Gson-mapped address part: long and short names plus type tags, null when absent.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @field:SerializedName("long_name") val longName: String?,
    @field:SerializedName("short_name") val shortName: String?,
    @field:SerializedName("types") val types: List<String>?
)
