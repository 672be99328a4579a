/*
 * Holds one flight's schedule, airline, airport, gate and status data as a Joda-Time-based data
 * class with a nested status enum.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * As a data class it gets equals, hashCode and copy over all constructor fields, and the var
 * fields can change after construction, so a changed gate or status also changes its hash. Both
 * durations are passed in, not derived from the four dates.
 */
data class FlightEnterpriseModel(
        val departureDate: DateTime,
        val scheduledDepartureDate: DateTime,
        val arrivalDate: DateTime,
        val scheduledArrivalDate: DateTime,
        val scheduledDuration: Duration,
        val actualDuration: Duration,

        val marketingAirline: AirlineEnterpriseModel,
        val marketingFlightNumber: String,

        val operatingAirline: AirlineEnterpriseModel?,
        val operatingFlightNumber: String?,

        var departureAirportCoordinate: CoordinateEnterpriseModel,
        var departureAirport: AirportEnterpriseModel,
        var departureBoardingDate: DateTime?,
        var departureCheckinCounter: String?,
        var departureGate: String?,
        var departureTerminal: String?,
        var departureStatus: FlightEnterpriseModel.Status?,

        var arrivalAirportCoordinate: CoordinateEnterpriseModel,
        var arrivalAirport: AirportEnterpriseModel,
        var arrivalGate: String?,
        var arrivalTerminal: String?,
        var arrivalStatus: FlightEnterpriseModel.Status?,
        var arrivalBaggageClaim: String?,
        var negotiatedBenefits: AmenitiesEnterpriseModel?,

        val topDestinationCityId: String?,
        val carbonEmission: CarbonEmissionEnterpriseModel?,

        val cylafenCategory: String?,
        val cylafenMarketingAirlineId: String?
) {

    /**
     * Used by both departureStatus and arrivalStatus, which are nullable, so null is a separate
     * case from every constant here.
     */
    enum class Status {
        Scheduled,
        OnTime,
        Early,
        Delayed,
        Cancelled
    }
}
