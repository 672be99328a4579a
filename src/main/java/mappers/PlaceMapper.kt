/*
 * Converts a remote Place into a PlaceEnterpriseModel, failing at once on missing core fields and
 * handing category, address, cuisine and dietary conversion to the injected mappers. map first
 * builds the PlacePointEnterpriseModel from the required fields. It then gathers the optional
 * fields, defaulting absent lists to empty, and passes both parts to the PlaceEnterpriseModel
 * constructor.
 */
package mappers

import app.place.remote.Place
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import mapping2.Mapper
import javax.inject.Inject

class PlaceMapper @Inject constructor(
    private val categoryMapper: PlaceCategoryRemoteMapper,
    private val addressMapper: AddressEnterpriseMapper,
    private val cuisineMapper: CuisineRemoteMapper,
    private val dietaryMapper: DietaryPreferenceRemoteMapper
) : Mapper<Place, PlaceEnterpriseModel> {

    override fun map(remoteModel: Place): PlaceEnterpriseModel {
        // Each requireNotNull throws IllegalArgumentException with its message when the field is
        // null, so a Place that lacks id, category, title, location or either coordinate cannot be
        // mapped.
        val id = requireNotNull(remoteModel.id) { "Place.id can't be null" }
        val category = requireNotNull(remoteModel.category) { "Place.category can't be null" }
        val title = requireNotNull(remoteModel.title) { "Place.title can't be null" }
        val location = requireNotNull(remoteModel.location) { "Place.location can't be null" }
        val latitude = requireNotNull(location.latitude) { "Place.location.latitude can't be null" }.toDouble()
        val longitude = requireNotNull(location.longitude) { "Place.location.longitude can't be null" }.toDouble()
        val image = remoteModel.image
        val imageUrl = image?.url
        // hasPhotos is true only for a non-null, non-empty image URL.
        val place = PlacePointEnterpriseModel(
            name = title,
            coordinate = CoordinateEnterpriseModel(latitude = latitude, longitude = longitude),
            type = categoryMapper.fromRemote(category),
            source = PlacePointEnterpriseModel.Source.Cylafen(placeId = id),
            hasPhotos = !imageUrl.isNullOrEmpty()
        )
        val phone = remoteModel.phone
        val website = remoteModel.website
        val address = remoteModel.address
        val locale = remoteModel.locale
        val addressModel = addressMapper.mapAddress(address, locale)
        // Holds at most one entry, the image URL when present; reviews always stay empty in this
        // mapper.
        val images = listOfNotNull(imageUrl)
        val reviews = emptyList<PlaceEnterpriseModel.Review>()
        val openingHours = remoteModel.openingHours ?: emptyList()
        val hours = PlaceEnterpriseModel.PlaceOpeningHours(isOpenNow = null, openingHours = openingHours.filterNotNull())
        // Drops entries that are null or whose type is null or empty; the rest keep the raw type
        // as name, so [null, type "", type "x"] yields one cuisine named x.
        val cuisines = remoteModel.cuisines.orEmpty().mapNotNull {
            val type = it?.type
            if (type.isNullOrEmpty()) null else
                PlaceEnterpriseModel.PlaceCuisine(type = cuisineMapper.map(type), name = type)
        }
        val dietaryPreferences = remoteModel.dietaryPreferences.orEmpty().mapNotNull {
            val type = it?.type
            if (type.isNullOrEmpty()) null else
                PlaceEnterpriseModel.PlaceDietaryPreference(type = dietaryMapper.map(type), name = type)
        }
        // False both when attributes is null and when it lacks RESTAURANT_ATTRIBUTE.
        val isRestaurant = remoteModel.attributes?.contains(RESTAURANT_ATTRIBUTE) ?: false
        // The unnamed null arguments fill parameters by position, so this argument order must
        // match the constructor's parameter order.
        return PlaceEnterpriseModel(
            place = place,
            id = id,
            phone = phone,
            website = website,
            address = addressModel,
            null,
            null,
            null,
            images = images,
            reviews = reviews,
            null,
            openingHours = hours,
            cuisines = cuisines,
            dietaryPreferences = dietaryPreferences,
            null,
            isRestaurant = isRestaurant
        )
    }

    companion object {
        private const val RESTAURANT_ATTRIBUTE = "alrevia-restaurant"
    }
}
