/*
 * Converts a location response into an enterprise location, returning null instead of throwing
 * when any required field is missing or malformed. map builds the whole model inside one try,
 * using PromotionTypeMapper for the type and toAmenities for the optional amenities block. Any
 * exception from either turns the result into null.
 */
package app.promotions

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import app.content.elements.QuadeLinResponse
import javax.inject.Inject
import mapping2.Mapper

class QuadeLinMapper @Inject constructor(
    private val typeMapper: PromotionTypeMapper
) : Mapper<QuadeLinResponse, QuadeLinEnterpriseModel?> {

    private fun toAmenities(amenities: QuadeLinResponse.Amenities): AmenitiesEnterpriseModel? {
        val heading = amenities.heading
        val body = amenities.body
        val content = amenities.content

        // Amenities need a heading, a body and a non-empty content list. Entries without a heading
        // are dropped, and if none remain the block is null rather than empty.
        return if (heading != null &&
            body != null &&
            !content.isNullOrEmpty()) {

            val contentEnterpriseModels = arrayListOf<AmenitiesEnterpriseModel.AmenityEnterpriseModel>()

            content.forEach { amenity ->
                val model = amenity.heading?.let {
                    AmenitiesEnterpriseModel.AmenityEnterpriseModel(
                        it,
                        amenity.body,
                        amenity.iconColor,
                        amenity.iconCharacter,
                        amenity.iconLink
                    )
                }
                if (model != null) {
                    contentEnterpriseModels.add(model)
                }
            }
            val amenitiesEnterpriseModel = AmenitiesEnterpriseModel(
                heading,
                body,
                contentEnterpriseModels)

            if (amenitiesEnterpriseModel.amenities.isNullOrEmpty()) null else amenitiesEnterpriseModel
        } else null
    }

    /**
     * Required fields are id, a type the type mapper recognises, name, address, latitude and
     * longitude; each missing one throws IllegalArgumentException, which is caught below. Phone,
     * website, description and the address details other than street may be null, and missing
     * images become an empty list.
     */
    override fun map(remoteModel: QuadeLinResponse): QuadeLinEnterpriseModel? =
        try {
            QuadeLinEnterpriseModel(
                id = remoteModel.id ?: throw IllegalArgumentException(),
                type = typeMapper.map(remoteModel.type) ?: throw IllegalArgumentException(),
                name = remoteModel.name ?: throw IllegalArgumentException(),
                address = AddressEnterpriseModel(
                    street = (remoteModel.address ?: throw IllegalArgumentException()).let {
                        // Literal backslash-n sequences are turned into real line breaks, so "1
                        // Main St\nFloor 2" becomes two lines. If the line separator property is
                        // null, the street is null.
                        it.replace(
                            "\\n",
                            System.getProperty("line.separator") ?: return@let null)
                    },
                    city = remoteModel.city,
                    country = remoteModel.country,
                    name = remoteModel.name,
                    postal = remoteModel.postalCode
                ),
                primaryCoordinate = CoordinateEnterpriseModel(
                    remoteModel.latitude?.toDouble() ?: throw IllegalArgumentException(),
                    remoteModel.longitude?.toDouble() ?: throw IllegalArgumentException()),
                phone = remoteModel.phoneNumber,
                webSite = remoteModel.website,
                images = remoteModel.images ?: emptyList(),
                description = remoteModel.description,
                amenities = remoteModel.amenities?.let {toAmenities(it)}
            )
        } catch (e: Exception) {
            null
        }
}
