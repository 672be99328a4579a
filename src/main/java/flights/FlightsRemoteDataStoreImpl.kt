/*
 * Fetches the legs of one flight on one day from the roadmap service and converts each leg
 * response into an enterprise model through the mapper, all inside a Single.
 */
package flights

import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import com.ixsatix.travel.enterprise.repository.flights.FlightsRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import app.flights.FlightRemoteMapper
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import io.reactivex.Single
import flight.leg.FlightLegResponse

class FlightsRemoteDataStoreImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val flightsMapper: FlightRemoteMapper
) : FlightsRemoteDataStore {

    /**
     * Sends the day as a zero-padded year-month-day string. An empty leg list yields an empty
     * result, and a service error passes through the Single unchanged.
     */
    override fun getLegs(
        flightNumber: String,
        day: LocalDate
    ): Single<List<FlightEnterpriseModel>> =
        roadmapService.getFlightLegs(
            flightNumber,
            day.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        ).map { flightLegs: List<FlightLegResponse> ->
            flightLegs.mapTo(mutableListOf()) { flightLegResponse ->
                flightsMapper.map(flightLegResponse)
            }
        }
}
