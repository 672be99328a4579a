/*
 * Fetches full details for one Alrevia place by its identifier and maps the repository's
 * enterprise model to an application place. Null params give an error Single instead of a
 * repository call.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.Place
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject
import place.category.mapping.PlaceMapper

class GetAlreviaPlaceDetailsUseCase @Inject constructor(
        postExecutionThread: PostExecutionThread,
        threadExecutor: ThreadExecutor,
        private val placeMapper: PlaceMapper,
        private val placeRepository: PlaceRepository
) : SingleUseCase<Place, GetAlreviaPlaceDetailsUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Place> {
        return if (params == null) {
            // Failing with an error Single keeps the contract of returning a Single and lets the
            // subscriber handle the missing input.
            Single.error(Throwable("GetAlreviaPlaceDetailsUseCase : null params"))
        } else {
            // The mapper runs only on a successful emission; repository errors pass through
            // unchanged.
            placeRepository.getAlreviaPlaceDetails(params.alreviaId).map(placeMapper::toApplicationPlace)
        }
    }

    data class Params(val alreviaId: String)

    /** Params under the name the discover screen builds them with. */
    companion object {
        /**
         * A plain wrapper around the Params constructor, taking the same single identifier.
         */
        fun GetAlreviaPlaceDetailsParams(alreviaId: String) = Params(alreviaId)
    }
}
