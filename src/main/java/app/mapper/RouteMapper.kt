/*
 * Converts an AmenitiesModel into an AmenitiesPresentationModel by copying title and body and
 * turning each amenity into an Amenity, keeping list order. An empty amenities list gives an empty
 * one. Callers use the companion map directly or the injected instance that forwards to it.
 */
package app.mapper

import app.flight.model.AmenitiesPresentationModel
import app.model.AmenitiesModel
import javax.inject.Inject

class RouteMapper @Inject constructor() {
    companion object {
        fun map(
            applicationModel: AmenitiesModel
        ): AmenitiesPresentationModel {
            return AmenitiesPresentationModel(
                title = applicationModel.title,
                body = applicationModel.body,
                amenities = applicationModel.amenities.map { amenity ->
                    AmenitiesPresentationModel.Amenity(
                        amenity.title,
                        amenity.body,
                        amenity.iconColor,
                        amenity.imageUrl,
                    )
                },
            )
        }
    }
    // Instance forms for injected callers; the mapping stays in the companion.
    fun map(applicationModel: AmenitiesModel): AmenitiesPresentationModel = Companion.map(applicationModel)
}
