/*
 * Gson response holding a required token and an optional merchantId.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class EmailCodeVerificationResponse(
    @SerializedName("token")
    var token: String,
    @SerializedName("merchantId")
    var merchantId: String?
)
