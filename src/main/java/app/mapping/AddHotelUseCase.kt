/*
 * Records a hotel stay through the trips repository as a Completable. buildCompletable builds the
 * location coordinate directly from its latitude and longitude. It converts the optional address
 * with AddressMapper and turns the optional amenities into an AmenitiesEnterpriseModel inline. It
 * then calls addHotel with the remaining fields as given.
 */
package app.mapping

import app.executor.PostExecutionThread
import io.reactivex.Completable
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.AmenitiesMapper
import app.model.AddressApplicationModel
import app.model.AmenitiesModel
import app.model.CoordinateApplicationModel
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import javax.inject.Inject
import org.joda.time.DateTime

class AddHotelUseCase @Inject internal constructor(
    private val repository: TripsRepository,
    private val addressMapper: AddressMapper,
    private val amenitiesMapper: AmenitiesMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<AddHotelUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Arguments are named after addHotel's parameters, whose order differs from Params' (placeId
     * comes last). A null address or null amenities stays null.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    /**
     * The first five arguments are positional and the rest are named. The optional placeId,
     * description, phone, email and website go through unchanged, null included.
     */
    fun buildCompletable(params: Params) =
        repository.addHotel(
            CoordinateEnterpriseModel(params.location.latitude, params.location.longitude),
            params.startDateTime,
            params.endDateTime,
            params.name,
            params.address?.let { addressMapper.toEnterpriseModel(it) },
            placeId = params.placeId,
            description = params.description,
            phone = params.phoneNumber,
            email = params.emailAddress,
            website = params.website,
            model1 = params.amenities?.let { amenities ->
                AmenitiesEnterpriseModel(
                    amenities.title,
                    amenities.body,
                    amenities.amenities.map { amenity ->
                        // Fails when the amenity mapper has not been injected
                        amenitiesMapper.amenityMapper
                        // Each amenity is copied field by field from title, body, iconColor and
                        // imageUrl, and its fourth constructor argument is always null. The outer
                        // title and body are copied the same way, and an empty amenity list gives
                        // an empty list.
                        AmenitiesEnterpriseModel.AmenityEnterpriseModel(
                            amenity.title,
                            amenity.body,
                            amenity.iconColor,
                            null,
                            amenity.imageUrl
                        )
                    }
                )
            }
        )

    /**
     * Only location, the two times and name are non-null; every other field is optional.
     */
    data class Params(
        val location: CoordinateApplicationModel,
        val startDateTime: DateTime,
        val endDateTime: DateTime,
        val name: String,
        val address: AddressApplicationModel?,
        val placeId: String?,
        val description: String?,
        val phoneNumber: String?,
        val emailAddress: String?,
        val website: String?,
        val amenities: AmenitiesModel?
    )

    /** Params under the name the screens use for them. */
    companion object {
        // Arguments are forwarded by position. Because five String? parameters sit next to each
        // other, a change of order here or in Params would mix up fields without a compile error.
        fun AddHotelParams(location: CoordinateApplicationModel, startDateTime: DateTime, endDateTime: DateTime, name: String, address: AddressApplicationModel?, placeId: String?, description: String?, phoneNumber: String?, emailAddress: String?, website: String?, amenities: AmenitiesModel?) =
            Params(location, startDateTime, endDateTime, name, address, placeId, description, phoneNumber, emailAddress, website, amenities)
    }
}
