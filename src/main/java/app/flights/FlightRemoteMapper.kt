/*
 * Converts a remote flight leg response into the enterprise flight model. The map method first
 * passes each required field through requireNotNull, so a missing value stops the mapping with an
 * exception instead of producing a partial model. It then parses both scheduled timestamps with
 * one fixed pattern and derives the flight duration from them. Finally it builds nested airline,
 * coordinate and airport models from the flat fields and fills everything the response lacks with
 * null.
 */
package app.flights

import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import flight.leg.FlightLegResponse
import mapping2.Mapper

import javax.inject.Inject

import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

class FlightRemoteMapper @Inject constructor() : Mapper<FlightLegResponse, FlightEnterpriseModel> {

    override fun map(remoteModel: FlightLegResponse): FlightEnterpriseModel {
        // If any of these fields is null, requireNotNull throws IllegalArgumentException and no
        // model is built; the operating flight number and city names are read later without this
        // check and may pass through as null.
        val scheduledDepartureDateTime = requireNotNull(remoteModel.scheduledDepartureDateTime)
        val scheduledArrivalDateTime = requireNotNull(remoteModel.scheduledArrivalDateTime)
        val marketingAirlineCode = requireNotNull(remoteModel.marketingAirlineCode)
        val marketCarrierName = requireNotNull(remoteModel.marketingAirlineName)
        val carrierCode = requireNotNull(remoteModel.operatingAirlineCode)
        val carrierName = requireNotNull(remoteModel.operatingAirlineName)
        val flightNumber = requireNotNull(remoteModel.flightNumber)
        val departureAirportLongitude = requireNotNull(remoteModel.departureAirportLongitude).toDouble()
        val departureAirportLatitude = requireNotNull(remoteModel.departureAirportLatitude).toDouble()
        val arrivalAirportLongitude = requireNotNull(remoteModel.arrivalAirportLongitude).toDouble()
        val arrivalAirportLatitude = requireNotNull(remoteModel.arrivalAirportLatitude).toDouble()
        val departureAirportCode = requireNotNull(remoteModel.departureAirportCode)
        val departureAirportName = requireNotNull(remoteModel.departureAirportName)
        val arrivalAirportCode = requireNotNull(remoteModel.arrivalAirportCode)
        val arrivalAirportName = requireNotNull(remoteModel.arrivalAirportName)

        // Timestamps must match this pattern with a numeric offset such as 10:00:00+0200;
        // withOffsetParsed keeps that offset as the result's zone instead of converting to the
        // default zone.
        val scheduledDepartureTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed().parseDateTime(scheduledDepartureDateTime)
        val scheduledArrivalTime = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed().parseDateTime(scheduledArrivalDateTime)
        // The scheduled times and the duration each fill two adjacent slots; departing at
        // 10:00:00+0000 and arriving at 12:30:00+0000 gives a duration of two and a half hours.
        return FlightEnterpriseModel(
            scheduledDepartureTime,
            scheduledDepartureTime,
            scheduledArrivalTime,
            scheduledArrivalTime,
            Duration(scheduledDepartureTime, scheduledArrivalTime),
            Duration(scheduledDepartureTime, scheduledArrivalTime),
            AirlineEnterpriseModel(marketingAirlineCode, null, marketCarrierName, null, null, null),
            flightNumber,
            AirlineEnterpriseModel(carrierCode, null, carrierName, null, null, null),
            remoteModel.operatingFlightNumber,
            CoordinateEnterpriseModel(departureAirportLatitude, departureAirportLongitude),
            AirportEnterpriseModel(
                departureAirportCode,
                null,
                departureAirportName,
                remoteModel.departureAirportCityName,
                null
            ),
            null,
            null,
            null,
            null,
            null,
            CoordinateEnterpriseModel(arrivalAirportLatitude, arrivalAirportLongitude),
            AirportEnterpriseModel(
                arrivalAirportCode,
                null,
                arrivalAirportName,
                remoteModel.arrivalAirportCityName,
                null
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
