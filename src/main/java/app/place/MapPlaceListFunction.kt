/*
 * Maps each fetched enterprise place to an application Place with the filter use case's
 * placeMapper, keeping order and size; an empty list stays empty.
 */
package app.place

import app.place2.Place
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

internal class MapPlaceListFunction(
    private val useCase: GetLatestCustomPlacesByFilterUseCase
) : (List<PlaceEnterpriseModel>) -> List<Place> {

    override fun invoke(you: List<PlaceEnterpriseModel>): List<Place> {
        return you.map(useCase.placeMapper::toApplicationPlace)
    }
}
