/*
 * Adds a place to a trip by translating application-level Params into the enterprise types that
 * TripsRepository.addPlace expects, then returns that call's Completable. Three mappers are
 * involved: CoordinateMapper for the required location, PlaceCategoryMapper for the category, and
 * AddressMapper for the optional address. The other fields are passed straight through. The
 * CompletableUseCase base reaches the mapping through buildUseCaseCompletable, which delegates to
 * buildCompletable.
 */
package app.mapping

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import app.model.AddressApplicationModel
import app.model.CoordinateApplicationModel
import app.place2.PlaceCategory
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.DateTime
import place.category.mapping.PlaceCategoryMapper
import javax.inject.Inject

/**
 * @see [TripsRepository.addPlace]
 */
class AddPlace @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val addressMapper: AddressMapper,
    private val coordinateMapper: CoordinateMapper,
    private val categoryMapper: PlaceCategoryMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddPlace.Params>(threadExecutor, postExecutionThread) {

    /**
     * params must be non-null here. The !! throws a NullPointerException otherwise, before any
     * mapper runs.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    fun buildCompletable(params: Params): Completable {
        // address uses ?.let, so AddressMapper runs only when an address exists and a null address
        // is sent as null. Nullable values such as rating or summary pass through unchanged,
        // including when they are null.
        return tripsRepository.addPlace(name = params.name,
                placeCoordinate = coordinateMapper.toEnterpriseModel(params.location),
                category = categoryMapper.toEnterpriseCategory(params.type),
                externalId = params.externalId,
                start = params.startDateTime,
                end = params.endDateTime,
                phone = params.phone,
                isoAlpha2Code = params.website,
                address = params.address?.let { addressMapper.toEnterpriseModel(it) },
                summary = params.summary,
                rating = params.rating,
                description = params.descriptionText,
                attribution = params.copyright,
                photos = params.photoUrls)
    }

    /**
     * photoUrls is not nullable, so a place without photos must pass an empty list rather than
     * null. externalId, by contrast, may be left null.
     */
    data class Params(val name: String,
                      val location: CoordinateApplicationModel,
                      val type: PlaceCategory,
                      val startDateTime: DateTime,
                      val endDateTime: DateTime,
                      val externalId: String?,
                      val phone: String?,
                      val website: String?,
                      val address: AddressApplicationModel?,
                      val summary: String?,
                      val rating: Double?,
                      val descriptionText: String?,
                      val copyright: String?,
                      val photoUrls: List<String>)
}
