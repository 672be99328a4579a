/*
 * Gson request body whose single field is a non-null email address.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class RequestEmailCodeRequest(
    @SerializedName("emailAddress")
    private val emailAddress: String
)
