/*
 * Stores the fetched places under their custom category, then passes the same list on unchanged,
 * as the flatMap step of the filter use case.
 */
package app.place

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import io.reactivex.Single

internal class SaveCustomPlacesFunction(
    private val useCase: GetLatestCustomPlacesByFilterUseCase,
    private val category: PlaceEnterpriseCategory.CustomCategory
) : (List<PlaceEnterpriseModel>) -> Single<List<PlaceEnterpriseModel>> {

    override fun invoke(places: List<PlaceEnterpriseModel>): Single<List<PlaceEnterpriseModel>> {
        // andThen emits the list only after the save completes; a failed save fails the whole
        // Single.
        return useCase.placeRepository
            .saveCustomPlaces(category, places)
            .andThen(Single.just(places))
    }
}
