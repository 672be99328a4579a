/*
 * Turns the manual train form's presentation model into the parameters for adding a train. Six
 * fields are required and are checked in a fixed order; the first one missing throws its own
 * TrainBookingException subtype carrying the form state. Coordinates then go through the
 * coordinate mapper, and addresses go through the trip mapper only when present. The remaining
 * booking fields are passed through unchanged.
 */
package app.train.mapper

import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.mapping.AddTrain
import app.train.addmanual.TrainFormState
import app.gardemex.AddTrainPresentationModel
import app.gardemex.TrainBookingException
import javax.inject.Inject

class TrainMapper @Inject constructor(private val coordinateMapper: CoordinateMapper,
                                      private val addressMapper: TripMapper) {

  fun map(params: Params): AddTrain.Params {
    val model = params.trainModel
    // Check order decides which exception is thrown: with both the departure location and the
    // arrival time missing, UnknownStateException is thrown, never PermissionStateException.
    val departureLocation = model.departureLocation ?: throw TrainBookingException.UnknownStateException(params.state)
    val departureLocationCoordinates = model.departureCoordinate ?: throw TrainBookingException.TimeoutStateException(params.state)
    val departureDateTime = model.departureDateTime ?: throw TrainBookingException.ServerStateException(params.state)
    val arrivalLocation = model.arrivalLocation ?: throw TrainBookingException.NetworkStateException(params.state)
    val arrivalLocationCoordinates = model.arrivalCoordinate ?: throw TrainBookingException.ValidationStateException(params.state)
    val arrivalDateTime = model.arrivalDateTime ?: throw TrainBookingException.PermissionStateException(params.state)

    val departureCoordinates = coordinateMapper.toApplication(departureLocationCoordinates)
    val departureAddress = model.departureAddress?.let { addressMapper.toApplication(it) }
    val arrivalCoordinates = coordinateMapper.toApplication(arrivalLocationCoordinates)
    val arrivalAddress = model.arrivalAddress?.let { addressMapper.toApplication(it) }

    return AddTrain.Params(
        departureLocation = departureLocation,
        departureCoordinate = departureCoordinates,
        departureAddress = departureAddress,
        departureDateTime = departureDateTime,
        arrivalLocation = arrivalLocation,
        arrivalCoordinate = arrivalCoordinates,
        arrivalAddress = arrivalAddress,
        arrivalDateTime = arrivalDateTime,
        classOfService = model.classOfService,
        trainCar = model.trainCar,
        seat = model.seat,
        carrierName = model.carrierName,
        confirmationNumber = model.confirmationNumber
    )
  }

  /**
   * The form model paired with the form state that each thrown exception carries.
   */
  data class Params(
	  val trainModel: AddTrainPresentationModel,
	  val state: TrainFormState
  )
}
