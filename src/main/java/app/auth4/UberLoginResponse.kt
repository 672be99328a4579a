package app.auth4

import serialization.JsonName

/**
 * Field names map to the snake_case keys through JsonName.
 */
data class UberLoginResponse(
    @JsonName("access_token")
    val accessToken: String,

    @JsonName("expires_in")
    val expiresIn: Long,

    @JsonName("token_type")
    val tokenType: String,

    @JsonName("scope")
    val scope: String,

    @JsonName("refresh_token")
    val refreshToken: String
)
