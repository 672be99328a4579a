/*
 * Converts amenities data in both directions between the presentation model and the view model
 * used by the details screen.
 */
package hotel.amenities

import app.flight.model.AmenitiesPresentationModel
import com.ixsatix.travel.mobileui.details.hotel.model.AmenitiesViewModel
import com.ixsatix.travel.mobileui.details.hotel.model.AmenitiesViewModel.Amenity
import javax.inject.Inject

class AmenitiesMapper @Inject constructor() {

    /**
     * A null title or body becomes an empty string, and so does each amenity's null body.
     */
    fun toViewModel(presentationModel: AmenitiesPresentationModel): AmenitiesViewModel =
        AmenitiesViewModel(
            presentationModel.title ?: "",
            presentationModel.body ?: "",
            presentationModel.amenities.map {
                // Every amenity gets no icon character and isNegotiated set to false, because the
                // presentation model has no source for these fields.
                Amenity(
                    it.title,
                    it.body ?: "",
                    iconCharacter = null,
                    isNegotiated = false,
                    iconColor = it.iconColor,
                    imageUrl = it.imageUrl,
                )
            }
        )

    /**
     * The reverse mapping drops iconCharacter and isNegotiated. After a round trip, a null title
     * or body comes back as an empty string, not null.
     */
    fun toDomain(model: AmenitiesViewModel): AmenitiesPresentationModel =
        AmenitiesPresentationModel(
            model.title,
            model.body,
            model.amenities.map {
                AmenitiesPresentationModel.Amenity(
                    title = it.title,
                    imageUrl = it.imageUrl,
                    body = it.body,
                    iconColor = it.iconColor,
                )
            }
        )
}
