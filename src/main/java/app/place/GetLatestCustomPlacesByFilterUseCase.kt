/*
 * Fetches the latest custom places of one category inside a bounding box, stores them and returns
 * them as application Places. After the params are checked, the category and both corners are
 * mapped to enterprise models. The fetched list then goes through SaveCustomPlacesFunction and
 * MapPlaceListFunction, which read this use case's public placeRepository and placeMapper.
 */
package app.place

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.CoordinateMapper
import app.model.CoordinateApplicationModel
import app.place2.Place
import app.place2.PlaceCategory
import place.category.mapping.CategoryMapperFactory
import place.category.mapping.fromAppModel
import place.category.mapping.PlaceMapper
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLatestCustomPlacesByFilterUseCase @Inject constructor(
    val placeRepository: PlaceRepository,
    val placeMapper: PlaceMapper,
    private val categoryMapperFactory: CategoryMapperFactory,
    private val coordinateMapper: CoordinateMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<Place>, GetLatestCustomPlacesByFilterUseCase.Params>(
    threadExecutor,
    postExecutionThread
) {

    data class Params(
        val filter: PlaceCategory?,
        val northEast: CoordinateApplicationModel,
        val southWest: CoordinateApplicationModel
    )

    override fun buildUseCaseSingle(params: Params?): Single<List<Place>> {
        /**
         * Params must be present and carry a PlaceCategory.CustomCategory; a null filter or any
         * other kind of category yields an error Single.
         */
        return if (params == null || params.filter == null || params.filter !is PlaceCategory.CustomCategory) {
            Single.error(IllegalArgumentException("GetLatestCustomPlacesByFilterUseCase : invalid params"))
        } else {
            // The cast requires the category mapper to turn a custom category into
            // PlaceEnterpriseCategory.CustomCategory; a ClassCastException here is thrown while
            // the Single is being built, not emitted by it.
            val customCategory = categoryMapperFactory.fromAppModel(params.filter) as PlaceEnterpriseCategory.CustomCategory
            val northEast = coordinateMapper.toEnterpriseModel(params.northEast)
            val southWest = coordinateMapper.toEnterpriseModel(params.southWest)
            // Mapping waits until the save has finished, so if saving fails no places are emitted.
            placeRepository.getLatestCustomBy(customCategory, northEast, southWest)
                .flatMap(SaveCustomPlacesFunction(this, customCategory)::invoke)
                .map(MapPlaceListFunction(this)::invoke)
        }
    }

    /** Params under the name the discover screen builds them with. */
    companion object {
        fun LatestCustomPlacesParams(filter: PlaceCategory?, northEast: CoordinateApplicationModel, southWest: CoordinateApplicationModel) =
            Params(filter, northEast, southWest)
    }
}
