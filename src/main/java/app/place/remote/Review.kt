package app.place.remote

import com.google.gson.annotations.SerializedName as c

/**
 * All fields may be null; reviewedWhen stays an unparsed String.
 */
data class Review(
    @field:c("id") val id: String? = null,
    @field:c("rating") val rating: Int? = null,
    @field:c("review") val review: String? = null,
    @field:c("reviewed_when") val reviewedWhen: String? = null,
    @field:c("user") val user: User? = null
) {
    data class User(
        @field:c("id") val id: String? = null,
        @field:c("name") val name: String? = null
    )
}
