/*
 * Holds an optional title and body plus a list of amenities, each needing only its title.
 */
package app.flight.model

data class AmenitiesPresentationModel(
    val title: String?,
    val body: String?,
    val amenities: List<Amenity>
) {
    data class Amenity(
        val title: String,
        val body: String?,
        val iconColor: String?,
        val imageUrl: String?
    )
}
