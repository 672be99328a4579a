package app.place.remote

import com.google.gson.annotations.SerializedName as c

/**
 * All fields and list entries are nullable, so callers must handle any of them being absent.
 */
data class PartnerDetails(
    @c("alliance")
    val alliance: String?,
    @c("benefits")
    val benefits: List<Any?>?, // List of benefits of partner
    @c("iata")
    val iata: String?,
    @c("icao")
    val icao: String?,
    @c("id")
    val id: String?,
    @c("image")
    val image: Image?,
    @c("links")
    val links: Links?,
    @c("name")
    val name: String?,
    @c("reviews")
    val reviews: List<Review?>?
) {
    data class Image(
        @c("url")
        val url: String?
    )

    data class Links(
        @c("mobile")
        val mobile: String?,
        @c("web")
        val web: String?
    )
}
