/*
 * Gson model of a partner record with identifiers, name, alliance, image, links and reviews. JSON
 * keys are fixed by SerializedName, and every field is nullable.
 */
package app.place.remote

import com.google.gson.annotations.SerializedName

data class PartnerDetails(
    @SerializedName("alliance")
    val alliance: String?,
    @SerializedName("benefits")
    val benefits: List<Any?>?, // List of benefits of partner
    @SerializedName("iata")
    val iata: String?,
    @SerializedName("icao")
    val icao: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("reviews")
    val reviews: List<Review?>?
) {
    /**
     * Image and Links are nested here and are separate types from Place's same-named classes, so
     * the two cannot be swapped.
     */
    data class Image(
        @SerializedName("url")
        val url: String?
    )

    data class Links(
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("web")
        val web: String?
    )
}
