package app.trips

import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

/** The stored trips and trip items of a date window, as TripsRepository returns and saves them. */
typealias TripsBetween = Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>
