/*
 * Turns an enterprise amenities block into the app model, copying title and body and mapping each
 * amenity through AmenityMapper in order.
 */
package app.mapper2

import app.model.AmenitiesModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import javax.inject.Inject

class AmenitiesMapper @Inject constructor() {

    /**
     * Field-injected, so toAppModel throws UninitializedPropertyAccessException if it is called
     * before injection runs.
     */
    @Inject
    lateinit var amenityMapper: AmenityMapper

    fun toAppModel(model: AmenitiesEnterpriseModel): AmenitiesModel {
        return AmenitiesModel(
                title = model.title,
                body = model.body,
                amenities = model.amenities.map {
                    amenityMapper.toAppModel(it)
                }
        )
    }

}
