/*
 * Wraps TripsMapper.toTrips as a function from a trip and its items to a nullable Trip, so that
 * every call reuses the date-range mapper and timestamp source fixed at construction.
 */
package app.trips

import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import io.reactivex.SingleSource

class UpcomingTripsMapper(
    private val tripsMapper: TripsMapper,
    private val lastKnownMapper: TripsForDateRangeMapper,
    private val timestampSource: SingleSource<UpcomingTimeRangeDatesProvider>
) : (Pair<TripEnterpriseModel, List<TripItemEnterpriseModel>>) -> Trip? {

    override fun invoke(value: Pair<TripEnterpriseModel, List<TripItemEnterpriseModel>>): Trip? {
        return tripsMapper.toTrips(value, lastKnownMapper, timestampSource)
    }
}
