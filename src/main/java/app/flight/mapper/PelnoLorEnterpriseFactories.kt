/*
 * Top-level factories that share their model's name and map their own parameter names onto the
 * model's fields. Each body calls the model with named arguments that only the model's constructor
 * declares, so the call resolves to the constructor and not back to the factory.
 * PelnoLorEnterpriseModel stores the original departure and arrival times as the scheduled dates
 * and the alternates as its flights; an empty list gives a model with no flights. The airline and
 * airport factories leave the ICAO code and the other optional fields null.
 */
package app.flight.mapper

import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import org.joda.time.DateTime
import org.joda.time.Duration

/*
 * The enterprise models PelnoLorRemoteMapper builds, under the parameter names it uses. An
 * alternate flight only has scheduled times and the marketing carrier; gates, terminals,
 * statuses, benefits and the like stay empty.
 */

internal fun PelnoLorEnterpriseModel(
    marketingAirlineCode: String,
    marketingAirlineName: String,
    departureAirportCode: String,
    departureAirportName: String,
    arrivalAirportCode: String,
    arrivalAirportName: String,
    originalDepartureDateTime: DateTime,
    originalArrivalDateTime: DateTime,
    alternates: List<FlightEnterpriseModel>
) = PelnoLorEnterpriseModel(
    marketingAirlineCode = marketingAirlineCode,
    marketingAirlineName = marketingAirlineName,
    departureAirportCode = departureAirportCode,
    departureAirportName = departureAirportName,
    arrivalAirportCode = arrivalAirportCode,
    arrivalAirportName = arrivalAirportName,
    scheduledDepartureDate = originalDepartureDateTime,
    scheduledArrivalDate = originalArrivalDateTime,
    flights = alternates
)

/**
 * Estimated times go into the model's plain departureDate and arrivalDate fields, and scheduled
 * times go into the scheduled ones. For example, a flight scheduled for 10:00 but estimated for
 * 10:30 gets departureDate 10:30 and scheduledDepartureDate 10:00. estimatedTravelTime becomes
 * actualDuration. The operating airline and flight number may be null, and they are passed on as
 * they are.
 */
internal fun FlightEnterpriseModel(
    scheduledDepartureTime: DateTime,
    estimatedDepartureTime: DateTime,
    scheduledArrivalTime: DateTime,
    estimatedArrivalTime: DateTime,
    scheduledTravelTime: Duration,
    estimatedTravelTime: Duration,
    marketingAirline: AirlineEnterpriseModel,
    marketingFlightNumber: String,
    operatingAirline: AirlineEnterpriseModel?,
    operatingFlightNumber: String?,
    departureCoordinate: CoordinateEnterpriseModel,
    departureAirport: AirportEnterpriseModel,
    arrivalCoordinate: CoordinateEnterpriseModel,
    arrivalAirport: AirportEnterpriseModel
) = FlightEnterpriseModel(
    departureDate = estimatedDepartureTime,
    scheduledDepartureDate = scheduledDepartureTime,
    arrivalDate = estimatedArrivalTime,
    scheduledArrivalDate = scheduledArrivalTime,
    scheduledDuration = scheduledTravelTime,
    actualDuration = estimatedTravelTime,
    marketingAirline = marketingAirline,
    marketingFlightNumber = marketingFlightNumber,
    operatingAirline = operatingAirline,
    operatingFlightNumber = operatingFlightNumber,
    departureAirportCoordinate = departureCoordinate,
    departureAirport = departureAirport,
    departureBoardingDate = null,
    departureCheckinCounter = null,
    departureGate = null,
    departureTerminal = null,
    departureStatus = null,
    arrivalAirportCoordinate = arrivalCoordinate,
    arrivalAirport = arrivalAirport,
    arrivalGate = null,
    arrivalTerminal = null,
    arrivalStatus = null,
    arrivalBaggageClaim = null,
    negotiatedBenefits = null,
    topDestinationCityId = null,
    carbonEmission = null,
    cylafenCategory = null,
    cylafenMarketingAirlineId = null
)

/** An airline known by its IATA code and name only. */
internal fun AirlineEnterpriseModel(code: String, name: String) =
    AirlineEnterpriseModel(iataCode = code, icaoCode = null, name = name, url = null, availableFrom = null, availableTo = null)

/** An airport known by its IATA code, name and city only. */
internal fun AirportEnterpriseModel(code: String, name: String, city: String?) =
    AirportEnterpriseModel(iataCode = code, icaoCode = null, name = name, city = city, countryCode = null)
