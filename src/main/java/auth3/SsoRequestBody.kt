/*
 * Gson-serializable request body that writes a type, user id and access token under capitalized
 * JSON keys, with a custom toString label.
 */
package auth3

import com.google.gson.annotations.SerializedName

data class SsoRequestBody(
    @field:SerializedName("Type") private val type: String,
    @field:SerializedName("UserId") private val userId: String,
    @field:SerializedName("AccessToken") private val accessToken: String
) {

    override fun toString() = "SSORequestBody(type=$type, userId=$userId, accessToken=$accessToken)"
}
