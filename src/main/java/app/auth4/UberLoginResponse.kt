/*
 * Holds a parsed token response; the SerializedName annotations let Gson map the snake_case JSON
 * keys onto these camelCase properties.
 */
package app.auth4

import com.google.gson.annotations.SerializedName

data class UberLoginResponse(
    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("expires_in")
    val expiresIn: Long,

    @SerializedName("token_type")
    val tokenType: String,

    @SerializedName("scope")
    val scope: String,

    @SerializedName("refresh_token")
    val refreshToken: String
)
