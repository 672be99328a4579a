/*
 * Picks the office category out of the custom categories and loads the latest custom places of
 * that category inside the given bounding box, as the flatMap step of the nearest-office use case.
 */
package app.place

import app.model.CoordinateBoundingBoxApplicationModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import io.reactivex.Single

internal class FindOfficeCategoryFunction(
    private val useCase: GetDistanceToNearestOfficeUseCase,
    private val boundingBox: CoordinateBoundingBoxApplicationModel
) : (List<PlaceEnterpriseCategory.CustomCategory>) -> Single<List<PlaceEnterpriseModel>> {

    override fun invoke(filters: List<PlaceEnterpriseCategory.CustomCategory>): Single<List<PlaceEnterpriseModel>> {
        // Matching ignores case, so "Office" and "OFFICE" both match; if several categories match,
        // the first in the list is used.
        val officeCategory = filters.firstOrNull { it.name.equals("office", ignoreCase = true) }
        return if (officeCategory != null) {
            useCase.placeRepository
                .getLatestCustomBy(
                    officeCategory,
                    useCase.coordinateMapper.toEnterpriseModel(boundingBox.northEast),
                    useCase.coordinateMapper.toEnterpriseModel(boundingBox.southWest)
                )
        } else {
            // Without an office category there are no places, so the nearest step later yields
            // Optional.empty rather than an error.
            Single.just(emptyList())
        }
    }
}
