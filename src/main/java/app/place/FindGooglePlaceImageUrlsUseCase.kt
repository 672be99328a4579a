/*
 * Looks up the Google place nearest to a coordinate that matches a keyword, then fetches that
 * place's photo URLs, as a Single built anew on each call; the executors are only passed to the
 * SingleUseCase base.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject

class PlaceImageUrlsUseCase @Inject constructor(
        private val placeRepository: PlaceRepository,
        private val coordinateMapper: CoordinateMapper,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : SingleUseCase<List<String>,
        PlaceImageUrlsUseCase.Params?>(threadExecutor = threadExecutor, postExecutionThread = postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<String>> {

        if (params == null) {
            // Null params end the build here with an error Single, before the repository is
            // touched.
            return singleError("FindGooglePlaceImageUrlsUseCase null params")
        }

        val coordinate = coordinateMapper.toEnterpriseModel(params.coordinate)

        // Look up the nearest place within 300 m, then fetch its photo URLs
        return placeRepository.getGooglePlaceIdNearby(coordinate, 300.0, "", params.keyword)
                .flatMap {
                    // Runs only after the place-id lookup succeeds; an error from that lookup
                    // skips this call and reaches the subscriber.
                    placeRepository.getGooglePlacePhotoUrls(it)
                }
    }

    data class Params(val coordinate: CoordinateApplicationModel, val keyword: String)

}
