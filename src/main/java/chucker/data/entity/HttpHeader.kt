/*
 * Holds one HTTP header's name and value, which Gson maps under those keys.
 */
package chucker.data.entity

import com.google.gson.annotations.SerializedName

data class HttpHeader(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
)
