package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.AutocompletePrediction
import place.category.mapping.PlaceDefaults
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Returns autocomplete predictions for typed input; input and type go to the repository unchanged.
 */
class GetPlaceAutocompleteUseCase @Inject constructor(
    val autocompleteMapper: PlaceDefaults,
    private val autocompleteRepository: GooglePlaceAutocompleteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<AutocompletePrediction>, GetPlaceAutocompleteUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * A null type is passed through as is, and empty input is not rejected here.
     */
    data class Params(
        val input: String,
        val type: PlaceRequestEnterpriseType?
    )

    override fun buildUseCaseObservable(params: Params?): Single<List<AutocompletePrediction>> {
        return if (params == null) {
            androidx.compose.foundation.text.modifiers.a_2.c("GetPlaceAutocompleteUseCase params can't be null")
        } else {
            // Each repository result is converted by an AutocompletePredictionMapper built from
            // this use case.
            autocompleteRepository
                .getPlaceAutocomplete(params.input, params.type)
                .map(AutocompletePredictionMapper(this))
        }
    }
}
