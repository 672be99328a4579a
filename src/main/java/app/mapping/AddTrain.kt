/*
 * Adds a train segment to a trip by converting departure and arrival data into enterprise models
 * and calling TripsRepository.addTrain, whose Completable becomes this use case's result.
 * Departure and arrival each carry a location text, a required coordinate, an optional address and
 * a date-time. Ticket details such as class, car, seat, carrier and confirmation number pass
 * through untouched. The CompletableUseCase base drives execution through buildUseCaseCompletable,
 * which forwards to buildCompletable.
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
 * @see [TripsRepository.addTrain]
 */
class AddTrain @Inject
/**
 * Only the repository and the two mappers are kept as fields. The threading arguments are handed
 * to the base class.
 */
constructor(private val tripsRepository: TripsRepository,
            private val coordinateMapper: CoordinateMapper,
            private val addressMapper: AddressMapper,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread) :
        CompletableUseCase<AddTrain.Params>(threadExecutor, postExecutionThread) {

    // params must be non-null. The !! throws a NullPointerException for null before the repository
    // is ever called.
    override fun buildUseCaseCompletable(params: Params?): Completable = buildCompletable(params!!)

    // Each coordinate goes through CoordinateMapper. Each address goes through AddressMapper only
    // when it is present, so a trip with neither address still reaches the repository, with both
    // addresses null. The departure and arrival times are forwarded without any order check.
    fun buildCompletable(params: Params): Completable {
        return tripsRepository.addTrain(departureLocation = params.departureLocation,
                departureCoordinate = coordinateMapper.toEnterpriseModel(params.departureCoordinate),
                departureAddress = params.departureAddress?.let { addressMapper.toEnterpriseModel(it) },
                departureDateTime = params.departureDateTime,
                arrivalLocation = params.arrivalLocation,
                arrivalCoordinate = coordinateMapper.toEnterpriseModel(params.arrivalCoordinate),
                arrivalAddress = params.arrivalAddress?.let { addressMapper.toEnterpriseModel(it) },
                arrivalDateTime = params.arrivalDateTime,
                classOfService = params.classOfService,
                trainCar = params.trainCar,
                seat = params.seat,
                carrierName = params.carrierName,
                confirmationNumber = params.confirmationNumber)
    }

    // The five ticket fields are nullable and may be left empty independently. For example, a
    // booking that knows only its carrierName leaves classOfService, trainCar, seat and
    // confirmationNumber as null.
    data class Params(val departureLocation: String,
                      val departureCoordinate: CoordinateApplicationModel,
                      val departureAddress: AddressApplicationModel?,
                      val departureDateTime: DateTime,
                      val arrivalLocation: String,
                      val arrivalCoordinate: CoordinateApplicationModel,
                      val arrivalAddress: AddressApplicationModel?,
                      val arrivalDateTime: DateTime,
                      val classOfService: String?,
                      val trainCar: String?,
                      val seat: String?,
                      val carrierName: String?,
                      val confirmationNumber: String?)
}
