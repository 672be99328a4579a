package api.model

import ap.c

/**
 * The address is private and cannot be read back by name from outside.
 */
data class RequestEmailCodeRequest(
    @c("emailAddress")
    private val emailAddress: String
)
