/*
 * Looks up a stored custom place by id and returns it as an optional application Place. The
 * repository's Optional result is converted by MapOptionalPlaceFunction, which uses this use
 * case's placeMapper, so an unknown id yields Optional.empty rather than an error.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.Place
import place.category.mapping.PlaceMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject

class GetLastKnownCustomPlaceUseCase @Inject constructor(
    postExecutionThread: PostExecutionThread,
    threadExecutor: ThreadExecutor,
    val placeMapper: PlaceMapper,
    private val placeRepository: PlaceRepository
) : SingleUseCase<Optional<Place>, GetLastKnownCustomPlaceUseCase.Params>(threadExecutor, postExecutionThread) {

    data class Params(
        val id: String
    )

    /**
     * Only null params produce an error Single; the id itself is passed through without any check.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Optional<Place>> = if (params == null) {
        Single.error(IllegalArgumentException("GetLastKnownCustomPlaceUseCase : null params"))
    } else {
        placeRepository.getLastKnowCustomPlaceById(params.id).map(MapOptionalPlaceFunction(this)::invoke)
    }

    /** Params under the name the discover screen builds them with. */
    companion object {
        fun LastKnownCustomPlaceParams(id: String) = Params(id)
    }
}
