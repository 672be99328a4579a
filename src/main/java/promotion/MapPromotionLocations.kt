/*
 * Converts each fetched location into a place model for GetLatestQuadeLinPlacesUseCase, using
 * mappers taken from that use case's placeMapper. The place point gets the name, the mapped
 * coordinate, a top-destination category built from the location type, and a source tagged with
 * the location id. The outer model fills phone, website, mapped address, description, photos and
 * amenities, and leaves every other slot null, empty or false.
 */
package promotion

import app.place2.PlaceApplicationModel
import app.place2.PlaceCategory
import app.place2.PlacePointApplicationModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import app.model.CoordinateApplicationModel

@Suppress("FunctionName")
internal class MapPromotionLocations(
    private val useCase: GetLatestQuadeLinPlacesUseCase
) : (List<QuadeLinEnterpriseModel>) -> List<PlaceApplicationModel> {

    override operator fun invoke(
        m: List<QuadeLinEnterpriseModel>
    ): List<PlaceApplicationModel> {
        // The output keeps the input's order and size; an empty list gives an empty list.
        return m.map { quadeLinEnterpriseModel ->
            val placeMapper = useCase.placeMapper
            // A null photoUrls becomes an empty photo list and hasPhotos false. Amenities stay
            // null when absent. Opening hours are always a fixed value with no data.
            PlaceApplicationModel(
                PlacePointApplicationModel(
                    name = quadeLinEnterpriseModel.name,
                    coordinate = placeMapper.pointMapper.coordinateMapper.toAppModel(quadeLinEnterpriseModel.coordinate),
                    type = PlaceCategory.TopDestination(quadeLinEnterpriseModel.type),
                    source = PlacePointApplicationModel.PlaceSource.QuadeLinSource(quadeLinEnterpriseModel.id),
                    hasPhotos = quadeLinEnterpriseModel.photoUrls?.isNotEmpty() ?: false,
                ),
                null,
                quadeLinEnterpriseModel.phone,
                quadeLinEnterpriseModel.website,
                placeMapper.addressMapper.toAppModel(quadeLinEnterpriseModel.address),
                null,
                null,
                null,
                quadeLinEnterpriseModel.description,
                quadeLinEnterpriseModel.photoUrls ?: emptyList(),
                emptyList(),
                quadeLinEnterpriseModel.amenities?.let(placeMapper.currencyPreferences::toAppModel),
                PlaceEnterpriseModel.PlaceOpeningHours(null, emptyList()),
                emptyList(),
                emptyList(),
                null,
                false
            )
        }
    }
}

/** The location's place point; [type] is the place category (a top destination of the location type). */
private fun PlacePointApplicationModel(
    name: String,
    coordinate: CoordinateApplicationModel,
    type: PlaceCategory,
    source: PlacePointApplicationModel.PlaceSource,
    hasPhotos: Boolean?
) = PlacePointApplicationModel(name, coordinate, type, source, hasPhotos)
