package app.model

/**
 * A hotel's or car's amenities block: a title, a text and the single amenities
 * (app.mapper2.AmenitiesMapper / AmenityMapper copy them from AmenitiesEnterpriseModel).
 */
data class AmenitiesModel(
    val title: String?,
    val body: String?,
    val amenities: List<AmenityModel>
) {
    data class AmenityModel(
        val title: String,
        val body: String?,
        val iconColor: String?,
        val imageUrl: String?
    )
}
