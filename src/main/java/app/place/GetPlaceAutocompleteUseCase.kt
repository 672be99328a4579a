/*
 * Requests place autocomplete predictions for a text input and an optional place type. The
 * repository result is mapped into a PlaceAutocompleteApplicationModel by
 * AutocompletePredictionMapper, which is handed this use case. Null params fail the returned
 * Single.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.PlaceAutocompleteApplicationModel
import place.category.mapping.PlaceDefaults
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPlaceAutocompleteUseCase @Inject constructor(
    val autocompleteMapper: PlaceDefaults,
    private val autocompleteRepository: GooglePlaceAutocompleteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<PlaceAutocompleteApplicationModel, GetPlaceAutocompleteUseCase.PlaceAutocompleteParams>(
    threadExecutor,
    postExecutionThread
) {

    /** The repository, for callers that query it directly (PlaceAutocompleteAdapter's filter). */
    val placeRepository get() = autocompleteRepository

    /**
     * type may be null and is passed to the repository unchanged; input is also passed as given,
     * without trimming or a length check.
     */
    data class PlaceAutocompleteParams(
        val input: String,
        val type: PlaceRequestEnterpriseType?
    )

    override fun buildUseCaseSingle(params: PlaceAutocompleteParams?): Single<PlaceAutocompleteApplicationModel> {
        return if (params == null) {
            Single.error(IllegalArgumentException("GetPlaceAutocompleteUseCase params can't be null"))
        } else {
            // placeRepository exposes this same repository instance, so direct queries and this
            // use case share it.
            autocompleteRepository
                .getPlaceAutocomplete(params.input, params.type)
                .map(AutocompletePredictionMapper(this)::invoke)
        }
    }
}
