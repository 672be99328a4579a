/*
 * Gson-mapped response holding a token string and a nullable merchant id, read through its two
 * getters.
 */
package auth3

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @field:SerializedName("token") private var token: String,
    @field:SerializedName("merchantId") private var merchantId: String?
) {
    fun getToken() = token
    fun getMerchantId() = merchantId
}
