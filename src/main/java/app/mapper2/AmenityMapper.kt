/*
 * Maps one enterprise amenity to the app's AmenityModel in one direction, copying title, body,
 * icon colour and image URL unchanged; AmenitiesMapper calls it once per list item.
 */
package app.mapper2

import app.model.AmenitiesModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import javax.inject.Inject

class AmenityMapper @Inject constructor() {

    fun toAppModel(enterpriseModel: AmenitiesEnterpriseModel.AmenityEnterpriseModel): AmenitiesModel.AmenityModel {
        return AmenitiesModel.AmenityModel(
                title = enterpriseModel.title,
                body = enterpriseModel.body,
                iconColor = enterpriseModel.iconColor,
                imageUrl = enterpriseModel.imageUrl
        )
    }
}
