/*
 * Finds the nearest office to a coordinate by building a search box around it, loading the custom
 * categories, fetching places of the office category inside the box and returning the closest as
 * an Optional. FindOfficeCategoryFunction and FindNearestPlaceFunction are handed this use case to
 * reach its repository and coordinate mapper, which is why both are public vals.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.model.CoordinateBoundingBoxApplicationModel
import app.place2.OfficeDistanceModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import kotlin.math.sin

class GetDistanceToNearestOfficeUseCase @Inject constructor(
    val placeRepository: PlaceRepository,
    val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Optional<OfficeDistanceModel>, GetDistanceToNearestOfficeUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    data class Params(
        val coordinate: CoordinateApplicationModel
    )

    override fun buildUseCaseSingle(params: Params?): Single<Optional<OfficeDistanceModel>> {
        /**
         * Null params fail through the returned Single instead of being thrown.
         */
        return if (params == null) {
            Single.error(IllegalArgumentException("GetDistanceToNearestOfficeUseCase : null params"))
        } else {
            val earthRadius = DistanceEnterpriseModel.distanceWithMeters(6_372_800)
            val latitude = params.coordinate.latitude
            val latitudeRad = Math.toRadians(latitude).toDouble()
            val searchRadius = DistanceEnterpriseModel.distanceWithKilometers(200)

            // Angular half-extents in radians: 200 km over the 6,372,800 m radius is about 0.0314
            // rad (about 1.80°); longitude is also divided by cos(latitude), so at 60° latitude,
            // where cos is 0.5, deltaLng doubles to about 0.0628 rad.
            val deltaLat = searchRadius.meters / earthRadius.meters
            val deltaLng = searchRadius.meters / (earthRadius.meters * Math.cos(latitudeRad))

            // The box corners lie on the 45° diagonals around the given coordinate
            val delta = Math.PI / 4
            // Each offset is scaled by sin(45°) ≈ 0.7071, so at latitude 0 the corners sit about
            // 1.27° north and east, and south and west, of the coordinate.
            val latitudeNorthEast = latitude + Math.toDegrees(deltaLat) * sin(delta)
            val longitudeNorthEast = params.coordinate.longitude + Math.toDegrees(deltaLng) * sin(delta)
            val latitudeSouthWest = latitude - Math.toDegrees(deltaLat) * sin(delta)
            val longitudeSouthWest = params.coordinate.longitude - Math.toDegrees(deltaLng) * sin(delta)
            val northEast = CoordinateApplicationModel(latitudeNorthEast, longitudeNorthEast)
            val southWest = CoordinateApplicationModel(latitudeSouthWest, longitudeSouthWest)
            val searchBoundingBox = CoordinateBoundingBoxApplicationModel(northEast, southWest)

            // Categories are loaded first; an empty office result still reaches the map step and
            // becomes Optional.empty.
            placeRepository.getLatestCustomCategories()
                .flatMap(FindOfficeCategoryFunction(this, searchBoundingBox)::invoke)
                .map(FindNearestPlaceFunction(this, params)::invoke)
        }
    }

    /** Params under the name the discover screen builds them with. */
    companion object {
        fun NearestOfficeParams(coordinate: CoordinateApplicationModel) = Params(coordinate)
    }
}
