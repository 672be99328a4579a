/*
 * Describes one promoted venue of a fixed kind, with address, coordinate and optional contact
 * details, photos, description and amenities.
 */
package com.ixsatix.travel.enterprise.model.promotion

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

data class QuadeLinEnterpriseModel(
    val id: String,
    val type: Type,
    val name: String,
    val address: AddressEnterpriseModel,
    val phone: String?,
    val website: String?,
    val photoUrls: List<String>?,
    val coordinate: CoordinateEnterpriseModel,
    val description: String?,
    val amenities: AmenitiesEnterpriseModel?
) {
    /**
     * Closed set of venue kinds; a when over it must cover all six constants.
     */
    enum class Type {
        Office,
        Hotel,
        Restaurant,
        ShoppingMall,
        Gym,
        TouristAttraction
    }
}
