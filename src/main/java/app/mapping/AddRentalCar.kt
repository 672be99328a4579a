/*
 * Records a rental car on a trip by mapping pick-up and return details from application models to
 * enterprise models and delegating to TripsRepository.addRentalCar. The Completable from that call
 * is returned. Both ends follow the same pattern: a free-text location, a required coordinate, an
 * optional address and a date-time. The CompletableUseCase base calls buildUseCaseCompletable,
 * which unwraps params and hands off to buildCompletable.
 */
package app.mapping

import io.reactivex.Completable
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import app.model.AddressApplicationModel
import app.model.CoordinateApplicationModel
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * @see [TripsRepository.addRentalCar]
 */
class AddRentalCar @Inject
/**
 * The executor and post-execution thread are not stored in this class. They go straight to the
 * CompletableUseCase constructor.
 */
constructor(private val tripsRepository: TripsRepository,
            private val coordinateMapper: CoordinateMapper,
            private val addressMapper: AddressMapper,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) :
        CompletableUseCase<AddRentalCar.Params>(threadExecutor, postExecutionThread) {

    // A null params fails with a NullPointerException from the !! before any mapping happens.
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    fun buildCompletable(params: Params): Completable {
        // CoordinateMapper is called twice, once for pick-up and once for return. Each address is
        // mapped only if it is non-null. The dates are forwarded as given, so a returnDateTime
        // earlier than pickUpDateTime is not rejected here.
        return tripsRepository.addRentalCar(pickUpLocation = params.pickUpLocation,
                pickUpCoordinate = coordinateMapper.toEnterpriseModel(params.pickUpCoordinate),
                pickUpAddress = params.pickUpAddress?.let { addressMapper.toEnterpriseModel(it) },
                pickUpDateTime = params.pickUpDateTime,
                returnLocation = params.returnLocation,
                returnCoordinate = coordinateMapper.toEnterpriseModel(params.returnCoordinate),
                returnAddress = params.returnAddress?.let { addressMapper.toEnterpriseModel(it) },
                returnDateTime = params.returnDateTime,
                confirmationNumber = params.confirmationNumber)
    }

    // confirmationNumber is the only optional field apart from the two addresses. Every location,
    // coordinate and time is required.
    data class Params(val pickUpLocation: String,
                      val pickUpCoordinate: CoordinateApplicationModel,
                      val pickUpAddress: AddressApplicationModel?,
                      val pickUpDateTime: DateTime,
                      val returnLocation: String,
                      val returnCoordinate: CoordinateApplicationModel,
                      val returnAddress: AddressApplicationModel?,
                      val returnDateTime: DateTime,
                      val confirmationNumber: String?)
}
