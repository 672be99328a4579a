package api.model

import ap.c

/**
 * Both fields are private and cannot be read back by name from outside.
 */
data class EmailCodeVerificationRequest(
    @c("emailAddress")
    private val emailAddress: String,
    @c("verificationCode")
    private val verificationCode: String
)
