package api.model

import ap.c

/**
 * token is non-null, but callers must null-check merchantId.
 */
data class EmailCodeVerificationResponse(
    @c("token")
    var token: String,
    @c("merchantId")
    var merchantId: String?
)
