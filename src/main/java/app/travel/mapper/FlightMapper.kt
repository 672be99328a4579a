/*
 * Maps enterprise flight statuses onto the app's flight status values. Its mappers are lateinit
 * fields set by field injection, so reading one before injection has run throws
 * UninitializedPropertyAccessException.
 */
package app.travel.mapper

import app.mapper2.AirlineMapper
import app.mapper2.AirportMapper
import app.mapper2.AmenitiesMapper
import app.mapper2.CarbonEmissionMapper
import app.mapper2.CoordinateMapper
import app.trip.items.TripItemFlightModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import javax.inject.Inject

class FlightMapper @Inject constructor() {

    @Inject lateinit var coordinateMapper: CoordinateMapper
    @Inject lateinit var airlineMapper: AirlineMapper
    @Inject lateinit var airportMapper: AirportMapper
    @Inject lateinit var amenitiesMapper: AmenitiesMapper
    @Inject lateinit var carbonMapper: CarbonEmissionMapper

    /**
     * A null status becomes Scheduled. The trailing else also sends any status not listed to
     * Scheduled instead of failing.
     */
    fun toFlightStatus(flightStatus: FlightEnterpriseModel.Status?)
            = when (flightStatus) {
        null -> TripItemFlightModel.FlightStatus.Scheduled
        FlightEnterpriseModel.Status.Scheduled -> TripItemFlightModel.FlightStatus.Scheduled
        FlightEnterpriseModel.Status.OnTime -> TripItemFlightModel.FlightStatus.OnTime
        FlightEnterpriseModel.Status.Early -> TripItemFlightModel.FlightStatus.Early
        FlightEnterpriseModel.Status.Delayed -> TripItemFlightModel.FlightStatus.Delayed
        FlightEnterpriseModel.Status.Cancelled -> TripItemFlightModel.FlightStatus.Cancelled
        else -> TripItemFlightModel.FlightStatus.Scheduled
    }


}
