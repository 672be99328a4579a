/*
 * Turns a remote place record into the enterprise place model. Identity, category, title and
 * coordinates are required, and a missing one makes the mapping throw. Category, address, cuisine
 * and dietary values are delegated to the injected mappers. Reviews, opening hours and lists are
 * filled with empty defaults when absent.
 */
package mappers

import app.place.remote.PlaceDetails
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import mapping2.Mapper
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class PlaceEnterpriseMapper @Inject constructor(
    private val categoryMapper: PlaceCategoryRemoteMapper,
    private val addressMapper: AddressEnterpriseMapper,
    private val cuisineMapper: CuisineRemoteMapper,
    private val dietaryMapper: DietaryPreferenceRemoteMapper
) : Mapper<PlaceDetails, PlaceEnterpriseModel> {

    override fun map(remoteModel: PlaceDetails): PlaceEnterpriseModel {
        // requireNotNull throws IllegalArgumentException with the given message. Any missing
        // required field therefore aborts the mapping of the whole place.
        val id = requireNotNull(remoteModel.id) { "Place.id can't be null" }
        val category = requireNotNull(remoteModel.category) { "Place.category can't be null" }
        val name = requireNotNull(remoteModel.title) { "Place.title can't be null" }
        val location = requireNotNull(remoteModel.location) { "Place.location can't be null" }
        val latitude =
            requireNotNull(location.latitude) { "Place.location.latitude can't be null" }.toDouble()
        val longitude =
            requireNotNull(location.longitude) { "Place.location.longitude can't be null" }.toDouble()
        // hasPhotos is true only for a non-empty image URL. The type comes from the category
        // mapper, which turns unsupported keys into Unknown.
        val placePoint = PlacePointEnterpriseModel(
            name = name,
            coordinate = CoordinateEnterpriseModel(latitude, longitude),
            type = categoryMapper.map(category),
            source = PlacePointEnterpriseModel.Source.Cylafen(id),
            hasPhotos = !remoteModel.image?.url.isNullOrEmpty(),
        )
        val phone = remoteModel.phone
        val website = remoteModel.website
        val address = addressMapper.mapAddress(
            address = remoteModel.address,
            locale = remoteModel.locale
        )
        // Rating and review count remain null when the remote record lacks them.
        val rating = remoteModel.averageRating?.toDouble()
        val reviewCount = remoteModel.reviewsCountWithRating
        // Holds at most one entry, the single image URL, when one is present.
        val photos = listOfNotNull(remoteModel.image?.url)
        val reviews = remoteModel.reviews?.map { review ->
            val timestamp = review.reviewedWhen?.let { date ->
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .withOffsetParsed()
                // withOffsetParsed followed by parseLocalDateTime keeps the clock fields exactly
                // as written and drops the offset. A string not matching the pattern, which needs
                // milliseconds and an offset, throws IllegalArgumentException.
                formatter.parseLocalDateTime(date)
            }
            PlaceEnterpriseModel.Review(
                authorName = review.user?.name, authorUrl = null, language = null, profilePhotoUrl = null,
                rating = review.rating,
                relativeTimeDescription = null, text = review.review,
                time = timestamp
            )

        }.orEmpty()
        // Whether the place is open now is not known from the remote data, so it is left null.
        val hours = PlaceEnterpriseModel.PlaceOpeningHours(
            isOpenNow = null,
            openingHours = remoteModel.openingHours ?: emptyList()
        )
        val cuisines: List<PlaceEnterpriseModel.PlaceCuisine> = remoteModel.cuisines
            ?.mapNotNull { cuisine ->
                val cuisineString = cuisine.description
                // Null or empty descriptions are dropped. A description the cuisine mapper does
                // not know is kept with a null type and its raw text as the name.
                if(cuisineString.isNullOrEmpty()) {
                    null
                } else {
                    PlaceEnterpriseModel.PlaceCuisine(
                        type = cuisineMapper.map(cuisineString),
                        name = cuisineString
                    )
                }
            } ?: emptyList()
        // Follows the same rules as cuisines: blank descriptions are skipped, and unknown ones
        // keep a null type.
        val dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference> = remoteModel.dietaryPreferences
            ?.mapNotNull { dietary ->
                val dietaryString = dietary.description
                if(dietaryString.isNullOrEmpty()) {
                    null
                } else {
                    PlaceEnterpriseModel.PlaceDietaryPreference(
                        type = dietaryMapper.map(dietaryString),
                        name = dietaryString
                    )
                }
            } ?: emptyList()
        // True only when attributes contains that value; missing attributes give false.
        val isAlreviaRestaurant = remoteModel.attributes?.contains("alrevia-restaurant") ?: false
        return PlaceEnterpriseModel(
            point = placePoint,
            serviceId = id,
            phone = phone,
            website = website,
            address = address,
            rating = rating,
            reviewCount = reviewCount,
            photos = photos,
            reviews = reviews,
            openingHours = hours,
            cuisines = cuisines,
            dietaryPreferences = dietaryPreferences,
            isAlreviaRestaurant = isAlreviaRestaurant,
        )
    }
}
