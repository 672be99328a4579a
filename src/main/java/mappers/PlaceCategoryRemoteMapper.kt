/*
 * Maps between remote category keys and the enterprise place category, in both directions, using
 * one set of keys.
 */
package mappers

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import mapping2.Mapper
import logging.Logger
import javax.inject.Inject

class PlaceCategoryRemoteMapper @Inject constructor() : Mapper<String, PlaceEnterpriseCategory> {

    /**
     * Both directions use these three keys, so a supported category survives a round trip
     * unchanged.
     */
    private val airportKey = "flights"
    private val lodgingKey = "sleep"
    private val restaurantKey = "eat"

    override fun map(remoteModel: String) = fromRemote(remoteModel)

    /**
     * Categories outside the three supported ones, Unknown included, are logged and give null. The
     * return type is therefore a nullable String.
     */
    fun toRemote(enterpriseModel: PlaceEnterpriseCategory) = when (enterpriseModel) {
        PlaceEnterpriseCategory.Airport -> airportKey
        PlaceEnterpriseCategory.Lodging -> lodgingKey
        PlaceEnterpriseCategory.Restaurant -> restaurantKey
        else -> {
            Logger.log("mapFromEnterpriseModel: $enterpriseModel is not supported")
            null
        }
    }

    /**
     * An unrecognised key is logged and becomes Unknown, never null. This is why map always
     * returns a category.
     */
    fun fromRemote(remoteModel: String): PlaceEnterpriseCategory = when(remoteModel) {
        airportKey -> PlaceEnterpriseCategory.Airport
        lodgingKey -> PlaceEnterpriseCategory.Lodging
        restaurantKey -> PlaceEnterpriseCategory.Restaurant
        else -> {
            Logger.log("mapFromRemote: $remoteModel is not supported")
            PlaceEnterpriseCategory.Unknown
        }
    }
}
