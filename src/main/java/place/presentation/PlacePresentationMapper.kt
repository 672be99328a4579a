/*
 * Turns a PlaceApplicationModel into the detailed place presentation model. The place point's
 * source is translated case by case into a DiscoverPlaceSource. The address is mapped and, when it
 * has a street line, also formatted into one string. Reviews are copied field by field, amenities
 * go through openingHoursMapper, and the other fields pass through unchanged. PlaceSummaryMapper
 * repeats the same source translation, so the two must change together.
 */
package place.presentation

import app.flight.model.HomeSection
import formatting.AddressFormatter
import app.mapper.CoordinateMapper
import app.mapper.RouteMapper
import app.mapper.TravelModeMapper
import app.mapper.TripMapper
import app.place2.PlaceApplicationModel
import app.place2.PlacePointApplicationModel
import discover.model.DiscoverPlaceDetailsPresentationModel
import discover.model.DiscoverPlaceSource
import javax.inject.Inject

class PlacePresentationMapper @Inject constructor(
    private val coordinateMapper: CoordinateMapper,
    private val addressMapper: TripMapper,
    private val categoryMapper: TravelModeMapper,
    private val openingHoursMapper: RouteMapper
) {
    fun map(applicationModel: PlaceApplicationModel): DiscoverPlaceDetailsPresentationModel =
        with(applicationModel) {
            // Reads placePoint from the receiver once into a local, which the following lines use
            // for category, source, name and coordinate.
            val placePoint = placePoint
            // Only the AzureSource branch below uses the category, but it is computed for every
            // place.
            val category = categoryMapper.toPresentation(placePoint.category)
            // The when is used as a value, so it has to cover every source kind. Each branch
            // copies one identifier into the matching DiscoverPlaceSource.
            val source = when (val source = placePoint.source) {
                is PlacePointApplicationModel.PlaceSource.GoogleSource -> {
                    DiscoverPlaceSource.GoogleSource(source.placeId)
                }
                is PlacePointApplicationModel.PlaceSource.TripItemSource -> {
                    DiscoverPlaceSource.TripItemSource(source.tripItemId)
                }
                is PlacePointApplicationModel.PlaceSource.AzureSource -> {
                    // Precondition: for an AzureSource, the category mapper must return a
                    // HomeSection.CustomCategory. Otherwise this cast throws ClassCastException
                    // and the whole mapping fails.
                    DiscoverPlaceSource.AzureSource(source.externalId, category as HomeSection.CustomCategory)
                }
                is PlacePointApplicationModel.PlaceSource.CylafenSource -> {
                    DiscoverPlaceSource.CylafenSource(source.placeId)
                }
                is PlacePointApplicationModel.PlaceSource.AlreviaSource -> {
                    DiscoverPlaceSource.AlreviaSource(source.placeId)
                }
                is PlacePointApplicationModel.PlaceSource.QuadeLinSource -> {
                    DiscoverPlaceSource.QuadeLinSource(source.locationId)
                }
            }
            // A null address leaves both the mapped address and formattedAddress null.
            val addressPresentation = address?.let { addressMapper.toPresentation(it) }
            // Formatting runs only when addressLine1 is non-null and non-empty. For example, an
            // address whose addressLine1 is "" keeps its mapped fields but gets a null
            // formattedAddress.
            val formattedAddress = addressPresentation?.addressLine1?.takeIf { it.isNotEmpty() }?.let {
                AddressFormatter.format(
                    street = it,
                    postalCode = addressPresentation.postalCode,
                    city = addressPresentation.city,
                    country = addressPresentation.country
                )
            }
            // Reviews map one to one with the same eight fields, so an empty list stays empty.
            // Amenities stay null when absent, and the remaining fields are passed through as
            // read.
            DiscoverPlaceDetailsPresentationModel(
                name = placePoint.name,
                coordinate = coordinateMapper.toPresentation(placePoint.coordinate),
                discoverPlaceSource = source,
                phone = phone,
                website = website,
                address = addressPresentation,
                formattedAddress = formattedAddress,
                rating = rating,
                userRatingsTotal = userRatingsTotal,
                descriptionText = descriptionText,
                photoUrls = photoUrls,
                reviews = reviews.map { review ->
                    DiscoverPlaceDetailsPresentationModel.Review(
                        authorName = review.authorName,
                        authorUrl = review.authorUrl,
                        language = review.language,
                        profilePhotoUrl = review.profilePhotoUrl,
                        rating = review.rating,
                        relativeTimeDescription = review.relativeTimeDescription,
                        text = review.text,
                        time = review.time
                    )
                },
                amenities = amenities?.let { openingHoursMapper.map(it) },
                placeOpeningHours = placeOpeningHours,
                cuisines = cuisines,
                dietaryPreferences = dietaryPreferences,
                tableBookingUrl = tableBookingUrl,
                isAlreviaRestaurant = isAlreviaRestaurant
            )
        }
}
