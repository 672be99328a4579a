package auth3

import ap.c

data class SsoRequestBody(
    @field:c("Type") private val type: String,
    @field:c("UserId") private val userId: String,
    @field:c("AccessToken") private val accessToken: String
) {

    /**
     * Overrides the generated toString so the label reads SSORequestBody.
     */
    override fun toString() = "SSORequestBody(type=$type, userId=$userId, accessToken=$accessToken)"
}
