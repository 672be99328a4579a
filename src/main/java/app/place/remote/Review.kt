/*
 * Holds one entry of a place's reviews array, with its author nested as User. Gson fills the
 * fields by their serialized names, and any missing key stays null.
 */
package app.place.remote

import com.google.gson.annotations.SerializedName

data class Review(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("rating") val rating: Int? = null,
    @field:SerializedName("review") val review: String? = null,
    @field:SerializedName("reviewed_when") val reviewedWhen: String? = null,
    @field:SerializedName("user") val user: User? = null
) {
    data class User(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("name") val name: String? = null
    )
}
