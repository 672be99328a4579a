/*
 * Converts one Alrevia restaurant into a PlaceEnterpriseModel for a restaurant point. The id,
 * name, location and both coordinates are required and fail with IllegalArgumentException when
 * null. Other fields are copied as nullable values or default to empty lists. Cuisine and dietary
 * names go through their mappers, and each entry keeps the raw name beside the mapped enum.
 */
package zennevio

import app.alrevia.AlreviaPlaces
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import javax.inject.Inject
import mapping2.Mapper

internal class PlaceMapper @Inject constructor(
    private val mapper: EmptyMapper,
    private val cuisineMapper: CuisineMapper,
    private val dietaryMapper: DietaryPreferenceMapper,
) : Mapper<AlreviaPlaces.Restaurant?, PlaceEnterpriseModel> {

    override fun map(remoteModel: AlreviaPlaces.Restaurant?): PlaceEnterpriseModel {
        // A null remoteModel also fails here, with the id message. Past these checks remoteModel
        // is non-null, although later code still uses safe calls.
        val id = requireNotNull(remoteModel?.id) {
            "Place.id can't be null"
        }
        val title = requireNotNull(remoteModel?.name) {
            "Place.title can't be null"
        }
        val location = requireNotNull(remoteModel?.location) {
            "Place.location can't be null"
        }
        // canHasPhoto is true when the main or logo image is non-empty. The images list drops only
        // nulls, so an empty string still appears in images even though canHasPhoto ignores it.
        return PlaceEnterpriseModel(
            place = PlacePointEnterpriseModel(
                title = title,
                location = CoordinateEnterpriseModel(
                    latitude = requireNotNull(location.lat?.toDouble()) {
                        "Place.location.latitude can't be null"
                    },
                    longitude = requireNotNull(location.lon?.toDouble()) {
                        "Place.location.longitude can't be null"
                    },
                ),
                category = PlaceEnterpriseCategory.Restaurant,
                source = PlacePointEnterpriseModel.Source.Alrevia(
                    placeId = id,
                ),
                canHasPhoto = remoteModel?.images?.main.isNullOrEmpty().not()
                        || remoteModel?.images?.logo.isNullOrEmpty().not(),
            ),
            id = id,
            phone = remoteModel?.contacts?.general?.numbers?.main,
            website = remoteModel?.contacts?.general?.url,
            address = remoteModel?.address?.let { alreviaAddress ->
                AddressEnterpriseModel(
                    streetAndNumber = alreviaAddress.street?.firstOrNull(),
                    city = alreviaAddress.city,
                    countryName = alreviaAddress.country?.name,
                    countryIso2 = alreviaAddress.country?.iso,
                    stateIso2 = if (alreviaAddress.state?.abbreviation.isNullOrEmpty()) {
                        // A null or empty state abbreviation gives no stateIso2. Otherwise the
                        // abbreviation is joined to the country code, so "US" and "CA" give
                        // "US-CA".
                        null
                    } else {
                        "${alreviaAddress.country?.iso}-${alreviaAddress.state?.abbreviation}"
                    },
                )
            },
            images = listOfNotNull(
                remoteModel?.images?.main,
                remoteModel?.images?.logo,
            ),
            reviews = emptyList(),
            placeOpeningHours = PlaceEnterpriseModel.PlaceOpeningHours(
                isOpenNow = remoteModel?.placeOpeningHours?.openNow,
                openingHours = remoteModel?.placeOpeningHours?.asText ?: emptyList(),
            ),
            cuisines = listOfNotNull(remoteModel?.cuisine?.name)
                .mapNotNull { remoteCuisine ->
                    if (remoteCuisine.isEmpty()) {
                        // Only the single cuisine name is read, wrapped in a list. An empty name
                        // is dropped rather than mapped.
                        null
                    } else {
                        // An unrecognised name still produces a PlaceCuisine, holding the mapper's
                        // null result and the raw text.
                        PlaceEnterpriseModel.PlaceCuisine(cuisineMapper.map(remoteCuisine), remoteCuisine)
                    }
                },
            dietaryPreferences = remoteModel?.dietaryPreferences?.map { dietaryPreference ->
                    val name = dietaryPreference.name
                    // Null or empty names become null here and are removed by filterNotNull. A
                    // missing list gives an empty list.
                    if (name.isNullOrEmpty()) {
                        null
                    } else {
                        // Unknown labels keep their raw name with a null mapped value.
                        PlaceEnterpriseModel.PlaceDietaryPreference(dietaryMapper.map(name), name)
                    }
                }?.filterNotNull() ?: emptyList(),
            reservationLink = remoteModel?.amenities?.reservations?.url,
            isDirectlyBookable = true,
        )
    }
}
