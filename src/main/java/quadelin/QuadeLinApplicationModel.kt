/*
 * Immutable value type describing a place of one QuadeLinType, with a required id, name, address
 * and coordinate. Phone, website, photo list, description and amenities are nullable, and a null
 * photo list differs from an empty one.
 */
package quadelin

import app.model.AddressApplicationModel as AddressModel
import app.model.AmenitiesModel
import app.model.CoordinateApplicationModel

data class QuadeLinApplicationModel(
    val id: String,
    val type: QuadeLinType,
    val name: String,
    val address: AddressModel,
    val phone: String?,
    val website: String?,
    val photoUrls: List<String>?,
    val coordinate: CoordinateApplicationModel,
    val description: String?,
    val amenities: AmenitiesModel?
) {
    /**
     * Six fixed kinds of place; reordering the constants changes their ordinal values.
     */
    enum class QuadeLinType {
        Office,
        Hotel,
        Restaurant,
        ShoppingMall,
        Gym,
        TouristAttraction
    }
}
