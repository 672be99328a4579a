/*
 * Turns a PlaceApplicationModel into the shorter DiscoverPlacePresentationModel. It translates the
 * source exactly as PlacePresentationMapper does and maps category, coordinate and address. Unlike
 * that mapper, it leaves out reviews, opening hours and the formatted address.
 */
package place.presentation

import app.flight.model.HomeSection
import app.mapper.CoordinateMapper
import app.mapper.TravelModeMapper
import app.mapper.TripMapper
import app.place2.PlaceApplicationModel
import app.place2.PlacePointApplicationModel
import discover.model.DiscoverPlacePresentationModel
import discover.model.DiscoverPlaceSource
import javax.inject.Inject

class PlaceSummaryMapper @Inject constructor(
    private val addressMapper: TripMapper,
    private val coordinateMapper: CoordinateMapper,
    private val categoryMapper: TravelModeMapper
) {
    fun map(applicationModel: PlaceApplicationModel): DiscoverPlacePresentationModel = with(applicationModel) {
        val placePoint = placePoint
        // Unlike in the detailed mapper, the category is both sent to the output and used by the
        // AzureSource branch.
        val category = categoryMapper.toPresentation(placePoint.category)
        val source = when (val source = placePoint.source) {
            is PlacePointApplicationModel.PlaceSource.GoogleSource -> {
                DiscoverPlaceSource.GoogleSource(source.placeId)
            }
            is PlacePointApplicationModel.PlaceSource.TripItemSource -> {
                DiscoverPlaceSource.TripItemSource(source.tripItemId)
            }
            is PlacePointApplicationModel.PlaceSource.AzureSource -> {
                // The cast throws ClassCastException if the mapped category is not a
                // HomeSection.CustomCategory, so Azure places need a category that maps to one.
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
        val coordinate = coordinateMapper.toPresentation(placePoint.coordinate)
        // A null hasPhotos is shown as false, and a null address stays null instead of being
        // mapped.
        DiscoverPlacePresentationModel(
            name = placePoint.name,
            coordinate = coordinate,
            discoverPlaceSource = source,
            category = category,
            hasPhotos = placePoint.hasPhotos ?: false,
            address = address?.let { addressMapper.toPresentation(it) },
            phone = phone,
            website = website,
            descriptionText = descriptionText,
            photoUrls = photoUrls,
            isAlreviaRestaurant = isAlreviaRestaurant
        )
    }
}
