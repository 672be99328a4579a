/*
 * Turns a Place Details response into a PlaceEnterpriseModel, failing fast when a required field
 * is absent. Photo references become photo-API URLs with a fixed height, and the host is replaced
 * while the ProxyPolicy reports an active proxy. Address components go through
 * AddressComponentsMapper. Fields the response lacks, such as description, cuisines and booking
 * link, are set to null, empty or false.
 */
package place.mapper

import app.maps.model.PlaceDetailsResponse
import app.places.google.ProxyPolicy
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import org.joda.time.LocalDateTime

/**
 * Maps a Google Place Details response to the enterprise place. Photo URLs are built with the
 * Places key; while the proxy period is active they point at the proxy host.
 */
class GooglePlacesMapper(
    private val addressMapper: AddressComponentsMapper,
    private val placeKey: String?,
    private val shouldUseProxy: ProxyPolicy
) {

    /**
     * Throws IllegalArgumentException when result, location, place id, name, latitude or longitude
     * is null.
     */
    fun toPlaceEnterprise(response: PlaceDetailsResponse): PlaceEnterpriseModel {
        val result = requireNotNull(response.result) { "result can't be null" }
        val location = requireNotNull(result.geometry?.location) { "location can't be null" }
        val placeId = requireNotNull(result.placeId) { "placeId can't be null" }
        // Null photo lists, entries and references are skipped: two photos, one without a
        // reference, give one URL and hasPhotos true.
        val photoUrls = (result.photos ?: emptyList()).mapNotNull { it?.photoReference }.map {
            val url = "https://maps.googleapis.com/maps/api/place/photo?maxheight=500&photoreference=$it&key=$placeKey"
            // Only the host text is swapped; the path, height limit, reference and key stay as
            // they are.
            if (shouldUseProxy.isProxyActive) url.replace("maps.googleapis.com", "proxy.travel-service.example") else url
        }
        // Phone prefers the international number, and summary prefers the formatted address over
        // the vicinity; the category is always Unknown.
        return PlaceEnterpriseModel(
            placePoint = PlacePointEnterpriseModel(
                name = requireNotNull(result.name) { "name can't be null" },
                coordinate = CoordinateEnterpriseModel(requireNotNull(location.lat), requireNotNull(location.lng)),
                type = PlaceEnterpriseCategory.Unknown,
                source = PlacePointEnterpriseModel.Source.Google(placeId),
                hasPhotos = photoUrls.isNotEmpty()
            ),
            externalId = placeId,
            phone = result.internationalPhoneNumber ?: result.formattedPhoneNumber,
            website = result.website,
            address = result.addressComponents?.filterNotNull()?.let { addressMapper.mapAddress(it) },
            summary = result.formattedAddress ?: result.vicinity,
            rating = result.rating,
            userRatingsTotal = result.userRatingsTotal,
            photoUrls = photoUrls,
            reviews = (result.reviews ?: emptyList()).filterNotNull().map {
                // Review time is in epoch seconds and is turned into milliseconds, e.g.
                // 1,600,000,000 becomes 1,600,000,000,000, then read in the default time zone; a
                // null time stays null.
                PlaceEnterpriseModel.Review(
                    authorName = it.authorName,
                    authorUrl = it.authorUrl,
                    language = it.language,
                    profilePhotoUrl = it.profilePhotoUrl,
                    rating = it.rating,
                    relativeTimeDescription = it.relativeTimeDescription,
                    text = it.text,
                    time = it.time?.let { seconds -> LocalDateTime(seconds * 1000L) }
                )
            },
            descriptionText = null,
            placeOpeningHours = PlaceEnterpriseModel.PlaceOpeningHours(
                isOpenNow = result.openingHours?.openNow,
                openingHours = result.openingHours?.weekdayText ?: emptyList()
            ),
            cuisines = emptyList(),
            dietaryPreferences = emptyList(),
            tableBookingUrl = null,
            isAlreviaRestaurant = false
        )
    }
}
