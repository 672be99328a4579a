/*
 * Maps the place-details response to an application Place with the details use case's placeMapper,
 * as that Single's map step.
 */
package app.place

import app.place2.Place
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel

internal class MapPlaceFunction(
    private val useCase: GetGooglePlaceDetailsUseCase
) : (PlaceEnterpriseModel) -> Place {

    override fun invoke(you: PlaceEnterpriseModel): Place = useCase.placeMapper.toApplicationPlace(you)
}
