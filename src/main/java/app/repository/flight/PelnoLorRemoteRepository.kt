/*
 * Fetches alternate flights from the roadmap service and maps each one to an enterprise model for
 * the datastore interface. Both DateTimes are turned into text with one fixed pattern, and all
 * other arguments pass through unchanged. The result is a Single that emits the mapped list.
 */
package app.repository.flight

import app.flight.mapper.PelnoLorRemoteMapper
import com.ixsatix.travel.enterprise.model.PelnoLorEnterpriseModel
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import io.reactivex.Single
import javax.inject.Inject

class PelnoLorRemoteRepository @Inject constructor(
        private val roadmapService: RoadmapService,
        private val entityMapper: PelnoLorRemoteMapper) : PelnoLorRemoteDatastore {

    override fun getPelnoLor(
            type: String,
            airlineCode: String,
            flightNumber: String,
            departureAirportCode: String,
            arrivalAirportCode: String,
            departureDateTime: DateTime,
            arrivalDateTime: DateTime,
            searchRange: Int): Single<List<PelnoLorEnterpriseModel>> {
        // The pattern has no zone or fraction, so a time of 09:30:15.500 is sent as 09:30:15,
        // taken from the DateTime's own zone without conversion.
        val dateFormatter = "yyyy-MM-dd'T'HH:mm:ss"
        val formatter = DateTimeFormat.forPattern(dateFormatter)
        val departureDateTimeString = departureDateTime.toString(formatter)
        val arrivalDateTimeString = arrivalDateTime.toString(formatter)
        // An error from this Single passes through map unchanged, so no model is produced.
        val observable = roadmapService.getAlternateFlights(type, airlineCode, flightNumber, departureAirportCode, arrivalAirportCode, departureDateTimeString, arrivalDateTimeString, searchRange)
        // Maps every remote alternate flight to its enterprise model
        return observable.map { listOfAlternateFlights ->
            listOfAlternateFlights.map {
                // Order and count are kept, one model per remote entry; an empty list maps to an
                // empty list.
                entityMapper.map(it)
            }
        }
    }

}
