/*
 * Loads the details of one Google place, limited to the requested fields, and returns them as an
 * application Place. The caller's PlaceField list is translated to enterprise request fields and
 * passed with the place id to the repository. The resulting enterprise model then goes through
 * MapPlaceFunction, which reads this use case's placeMapper.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.place2.Place
import app.place2.PlaceField
import place.category.mapping.PlaceDetailsFieldMapper
import place.category.mapping.PlaceMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceRequestDetailsFieldEnterpriseModel
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetGooglePlaceDetailsUseCase @Inject constructor(
    val placeMapper: PlaceMapper,
    val fieldMapper: PlaceDetailsFieldMapper,
    private val placeRepository: PlaceRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Place, GetGooglePlaceDetailsUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    data class Params(
        val googlePlaceId: String,
        val fields: List<PlaceField>
    )

    /**
     * Null params surface as an error Single, not as a thrown exception.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Place> = if (params == null) {
        Single.error(IllegalArgumentException("GetGooglePlaceDetailsUseCase : null params"))
    } else {
        // The translation keeps the caller's order and any duplicates; because the when is used as
        // a value it must cover every PlaceField, so a new PlaceField constant will not compile
        // until it gets a branch here.
        val requestFields = params.fields
            .map {
                when (it) {
                    PlaceField.PlaceId -> PlaceRequestDetailsFieldEnterpriseModel.PlaceId
                    PlaceField.Photos -> PlaceRequestDetailsFieldEnterpriseModel.Photos
                    PlaceField.InternationalPhoneNumber -> PlaceRequestDetailsFieldEnterpriseModel.InternationalPhoneNumber
                    PlaceField.Website -> PlaceRequestDetailsFieldEnterpriseModel.Website
                    PlaceField.OpeningHours -> PlaceRequestDetailsFieldEnterpriseModel.OpeningHours
                    PlaceField.Rating -> PlaceRequestDetailsFieldEnterpriseModel.Rating
                    PlaceField.UserRatingsTotal -> PlaceRequestDetailsFieldEnterpriseModel.UserRatingsTotal
                    PlaceField.Reviews -> PlaceRequestDetailsFieldEnterpriseModel.Reviews
                    PlaceField.Name -> PlaceRequestDetailsFieldEnterpriseModel.Name
                }
            }
        // The field list is built once when the Single is built, so later changes to params.fields
        // do not reach this request.
        placeRepository
            .getGooglePlaceDetails(params.googlePlaceId, requestFields)
            .map(MapPlaceFunction(this)::invoke)
    }

    /** Params under the name the discover screen builds them with. */
    companion object {
        fun GooglePlaceDetailsParams(googlePlaceId: String, fields: List<app.place2.PlaceField>) = Params(googlePlaceId, fields)
    }
}
