package auth3

import ap.c

/**
 * token is non-null, while merchantId may be null.
 */
data class TokenResponse(
    @field:c("token") private var token: String,
    @field:c("merchantId") private var merchantId: String?
) {
    fun getToken() = token
    fun getMerchantId() = merchantId
}
