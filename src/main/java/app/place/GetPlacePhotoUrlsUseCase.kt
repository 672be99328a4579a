/*
 * Fetches the photo URLs for a Google place identifier straight from the repository and returns
 * them without transformation. Null params give an error Single.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceMapper

class GetPlacePhotoUrlsUseCase @Inject constructor(
        postExecutionThread: PostExecutionThread,
        threadExecutor: ThreadExecutor,
        placeMapper: PlaceMapper,
        private val placeRepository: PlaceRepository
) : SingleUseCase<List<String>, GetPlacePhotoUrlsUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<List<String>> {
        return if (params == null) {
            // A missing identifier ends in an error Single before any repository call.
            Single.error(Throwable("GetPlacePhotoUrlsUseCase : null params"))
        } else {
            // The repository's Single is returned directly, so its list and errors reach the
            // subscriber unchanged.
            placeRepository.getGooglePlacePhotoUrls(params.placeId)
        }
    }

    data class Params(val placeId: String)

    /** Params under the name the discover screen builds them with. */
    companion object {
        /**
         * A plain wrapper around the Params constructor, taking the place identifier.
         */
        fun GetPlacePhotoUrlsParams(placeId: String) = Params(placeId)
    }
}
