/*
 * Maps a booked train response into a BookedTrainEnterpriseModel for a timeline. createBookedModel
 * requires id and isRemovable, parses the optional original times, and delegates to toTrainModel.
 * toTrainModel requires station names, both coordinates and both times, parses those times and
 * derives the trip duration from them. createBookedModel turns any exception into a null result,
 * whereas toTrainModel called directly throws.
 */
package app.trip.convert

import booking.carrental.TrainResponse
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedTrainEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.TrainEnterpriseModel
import javax.inject.Inject
import org.joda.time.Duration

class TrainBookingMapper @Inject constructor(
  private val dateTimeParser: DateTimeParser
) {


  /**
   * Start and end times are checked and parsed only inside toTrainModel, so a missing or malformed
   * dateTimeStart also ends in a null result here.
   */
  fun createBookedModel(
    tripModel: TrainResponse,
    timelineItemId: String,
    timelineItemType: String?,
    orderIndex: Int,
    segmentIndex: Int,
    originalDateTimeStart: String?,
    originalDateTimeEnd: String?
  ): BookedTrainEnterpriseModel? {

    try {
      val id = tripModel.id ?: throw IllegalArgumentException("id can't be null")
      val removable = tripModel.isRemovable ?: throw IllegalArgumentException("isRemovable can't be null")
      // Original times are optional: null or unparseable text yields a null date instead of
      // failing the booking.
      val requiredDateTimeStart = dateTimeParser.parseOptionalDateTime(originalDateTimeStart)
      val requiredDateTimeEnd = dateTimeParser.parseOptionalDateTime(originalDateTimeEnd)

      val trainModel = toTrainModel(tripModel)

      // The booking fields use safe calls on data, but toTrainModel has already thrown if data is
      // null, so they are read only when data is present. Note the mapping: trainPNR takes
      // data.id, eTicketNumber takes data.confirmationNumber, and confirmationNumber takes
      // data.bookingReference.
      return BookedTrainEnterpriseModel(
        id = id,
        timelineItemId = timelineItemId,
        timelineItemType = timelineItemType,
        orderInTimeline = orderIndex,
        segmentIndex = segmentIndex,
        originalDepartureDateTime = requiredDateTimeStart,
        originalArrivalDateTime = requiredDateTimeEnd,
        trainModel = trainModel,
        bookingId = tripModel.bookingId,
        confirmationNumber = tripModel.data?.bookingReference,
        ticketReference = tripModel.data?.reference,
        trainPNR = tripModel.data?.id,
        seat = tripModel.data?.seatNumber,
        ticketClass = tripModel.data?.classOfService,
        eTicketNumber = tripModel.data?.confirmationNumber,
        coach = tripModel.data?.coachNumber,
        isRemovable = removable
      )
    } catch (e: Exception) {
      return null
    }
  }

  /**
   * Throws IllegalArgumentException for missing data, station names, coordinates or times, and
   * lets parse errors from parseRequiredDateTime propagate.
   */
  fun toTrainModel(tripModel: TrainResponse): TrainEnterpriseModel {
    val data = tripModel.data ?: throw IllegalArgumentException("data can't be null")
    val departureStation = data.departureStationName ?: throw IllegalArgumentException("departureStationName can't be null")
    val arrivalStation = data.arrivalStationName ?: throw IllegalArgumentException("arrivalStationName can't be null")

    // A null startLocation and a null latitude both reach the same exception through the safe
    // call.
    val startLatitude = tripModel.startLocation?.latitude ?: throw IllegalArgumentException("startLocation.latitude can't be null")
    val startLongitude = tripModel.startLocation?.longitude ?: throw IllegalArgumentException("startLocation.longitude can't be null")

    val endLatitude = tripModel.endLocation?.latitude ?: throw IllegalArgumentException("endLocation.latitude can't be null")
    val endLongitude = tripModel.endLocation?.longitude ?: throw IllegalArgumentException("endLocation.longitude can't be null")

    val departureDateTimeString = tripModel.dateTimeStart ?: throw IllegalArgumentException("dateTimeStart can't be null")
    val arrivalDateTimeString = tripModel.dateTimeEnd ?: throw IllegalArgumentException("dateTimeEnd can't be null")

    val departureDateTime = dateTimeParser.parseRequiredDateTime(departureDateTimeString)
    val arrivalDateTime = dateTimeParser.parseRequiredDateTime(arrivalDateTimeString)

    val carrierName = data.carrierName
    // Joda measures the duration between the two instants, so differing offsets are accounted for.
    // For example, departing 10:00+0100 and arriving 12:30+0200 gives 1.5 hours.
    val duration = Duration(departureDateTime, arrivalDateTime)
    val description = data.description
    val reference = data.reference
    val trainType = data.trainType
    val trainNumber = data.trainNumber
    val numberOfStops = data.numberOfStops
    val departureStationCode = data.departureStationCode
    // An address is built only when both city and country are present. Otherwise it is null even
    // if address lines or a postal code exist, and countryCode and stateCode are always null.
    val departureStationAddress =
      if (data.departureLocationCity == null || data.departureLocationCountry == null) null else
        AddressEnterpriseModel(
          addressLine1 = data.departureLocationAddressLine1,
          city = data.departureLocationCity,
          country = data.departureLocationCountry,
          countryCode = null,
          stateCode = null,
          name = data.departureStationName,
          addressLine2 = data.departureLocationAddressLine2,
          postalCode = data.departureLocationPostalCode
        )
    // Coordinates come from the response's startLocation, not from the data block that supplies
    // the address.
    val departureCoordinate = CoordinateEnterpriseModel(startLatitude.toDouble(), startLongitude.toDouble())
    val arrivalStationCode = data.arrivalStationCode
    // Arrival follows the same rule as departure: city and country must both be non-null for an
    // address to be built.
    val arrivalStationAddress =
      if (data.arrivalLocationCity == null || data.arrivalLocationCountry == null) null else
        AddressEnterpriseModel(
          addressLine1 = data.arrivalLocationAddressLine1,
          city = data.arrivalLocationCity,
          country = data.arrivalLocationCountry,
          countryCode = null,
          stateCode = null,
          name = data.arrivalStationName,
          addressLine2 = data.arrivalLocationAddressLine2,
          postalCode = data.arrivalLocationPostalCode
        )
    val arrivalCoordinate = CoordinateEnterpriseModel(endLatitude.toDouble(), endLongitude.toDouble())

    return TrainEnterpriseModel(
      departureStationName = departureStation,
      arrivalStationName = arrivalStation,
      departureDateTime = departureDateTime,
      arrivalDateTime = arrivalDateTime,
      duration = duration,
      carrierName = carrierName,
      description = description,
      reference = reference,
      trainType = trainType,
      trainNumber = trainNumber,
      numberOfStops = numberOfStops,
      departureStationCode = departureStationCode,
      departureStationAddress = departureStationAddress,
      departureStationCoordinate = departureCoordinate,
      arrivalStationCode = arrivalStationCode,
      arrivalStationAddress = arrivalStationAddress,
      arrivalStationCoordinate = arrivalCoordinate
    )
  }

}
