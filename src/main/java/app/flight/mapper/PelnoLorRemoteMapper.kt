/*
 * Turns an alternate-flights response into the enterprise model. The top-level flight's codes and
 * names are copied, and its scheduled times are parsed into offset-aware DateTimes. Each entry of
 * flights becomes a FlightEnterpriseModel or is dropped. All date text goes through parseDate, so
 * every timestamp must match its single pattern or the whole map call throws. The mapper keeps no
 * state and is injected with no dependencies.
 */
package app.flight.mapper

import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import flight.alternates.AlternateFlightsResponse
import mapping2.Mapper
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

class PelnoLorRemoteMapper @Inject constructor() : Mapper< AlternateFlightsResponse, PelnoLorEnterpriseModel> {
    /**
     * Named arguments are evaluated in the order written, so a malformed top-level timestamp fails
     * before any alternate is examined.
     */
    override fun map(remoteModel: AlternateFlightsResponse): PelnoLorEnterpriseModel {
        return PelnoLorEnterpriseModel(
            marketingAirlineCode = remoteModel.marketingAirlineCode,
            marketingAirlineName = remoteModel.marketingAirlineName,
            departureAirportCode = remoteModel.departureAirportCode,
            departureAirportName = remoteModel.departureAirportName,
            arrivalAirportCode = remoteModel.arrivalAirportCode,
            arrivalAirportName = remoteModel.arrivalAirportName,
            originalDepartureDateTime = parseDate(remoteModel.scheduledDepartureDateTime),
            originalArrivalDateTime = parseDate(remoteModel.scheduledArrivalDateTime),
            alternates = remoteModel.flights
                    .mapNotNull {
                        // An alternate is kept only when its airline code and name, its flight
                        // number and both airports' codes and names are non-null. Coordinates and
                        // city names are passed through unchecked, and the date fields are not
                        // part of this test.
                        if (it.marketingAirlineCode != null && it.marketingAirlineName != null && it.flightNumber != null
                                && it.departureAirportCode != null && it.departureAirportName != null
                                && it.arrivalAirportCode != null && it.arrivalAirportName != null) {
                            // Estimated times and durations are taken from the scheduled fields,
                            // and the operating airline and flight number repeat the marketing
                            // ones. Travel time is arrival millis minus departure millis, so
                            // offsets are accounted for: a departure at 10:00+0000 and an arrival
                            // at 12:30+0100 on the same day are 90 minutes apart, giving a
                            // Duration of 5,400,000 ms.
                            FlightEnterpriseModel(
                                scheduledDepartureTime = parseDate(it.scheduledDepartureDateTime),
                                estimatedDepartureTime = parseDate(it.scheduledDepartureDateTime),
                                scheduledArrivalTime = parseDate(it.scheduledArrivalDateTime),
                                estimatedArrivalTime = parseDate(it.scheduledArrivalDateTime),
                                scheduledTravelTime = parseDate(it.scheduledDepartureDateTime).millis.let { departureMillis -> parseDate(it.scheduledArrivalDateTime).millis.minus(departureMillis) }.let(Duration::millis),
                                estimatedTravelTime = parseDate(it.scheduledDepartureDateTime).millis.let { departureMillis -> parseDate(it.scheduledArrivalDateTime).millis.minus(departureMillis) }.let(Duration::millis),
                                marketingAirline = AirlineEnterpriseModel(
                                    code = it.marketingAirlineCode,
                                    name = it.marketingAirlineName
                                ),
                                marketingFlightNumber = it.flightNumber,
                                operatingAirline = AirlineEnterpriseModel(
                                    code = it.marketingAirlineCode,
                                    name = it.marketingAirlineName
                                ),
                                operatingFlightNumber = it.flightNumber,
                                departureCoordinate = CoordinateEnterpriseModel(
                                    latitude = it.departureAirportLatitude,
                                    longitude = it.departureAirportLongitude
                                ),
                                departureAirport = AirportEnterpriseModel(
                                    code = it.departureAirportCode,
                                    name = it.departureAirportName,
                                    city = it.departureAirportCityName
                                ),
                                arrivalCoordinate = CoordinateEnterpriseModel(
                                    latitude = it.arrivalAirportLatitude,
                                    longitude = it.arrivalAirportLongitude
                                ),
                                arrivalAirport = AirportEnterpriseModel(
                                    code = it.arrivalAirportCode,
                                    name = it.arrivalAirportName,
                                    city = it.arrivalAirportCityName

                                ))
                        } else {
                            // Returning null here makes mapNotNull leave the entry out, so
                            // alternates can be shorter than flights.
                            null
                        }

                    }
        )
    }
    
    /**
     * Builds a new formatter on each call for text of the form yyyy-MM-dd'T'HH:mm:ss followed by a
     * numeric offset such as +0100. withOffsetParsed keeps that offset as the DateTime's zone
     * rather than converting to the default zone. Text that doesn't match makes Joda throw
     * IllegalArgumentException.
     */
    private fun parseDate(text: String): DateTime {
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withOffsetParsed()
                .parseDateTime(text)
    }
}
