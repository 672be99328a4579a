/*
 * Converts an optional enterprise place into an optional application Place with the
 * last-known-place use case's placeMapper; the mapper runs only when a value is present, and an
 * empty input stays empty.
 */
package app.place

import app.place2.Place
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import java.util.Optional

internal class MapOptionalPlaceFunction(private val useCase: GetLastKnownCustomPlaceUseCase) :
    (Optional<PlaceEnterpriseModel>) -> Optional<Place> {

    override fun invoke(place: Optional<PlaceEnterpriseModel>): Optional<Place> =
        if (place.isPresent) Optional.of(useCase.placeMapper.toApplicationPlace(place.get())) else Optional.empty()
}
