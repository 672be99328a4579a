/*
 * Returns the list's first item; an empty list makes first() throw NoSuchElementException.
 */
package app.trips

import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel

object FirstTripItemFunction : (List<TripItemEnterpriseModel>) -> TripItemEnterpriseModel {
    override fun invoke(tripItems: List<TripItemEnterpriseModel>): TripItemEnterpriseModel {
        return tripItems.first()
    }
}
