/*
 * Exposes a booked flight's index as a comparable key, breaking ties after dayId when booked
 * flights are sorted.
 */
package trip.minovo

import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel

internal object BookedFlightIndexSelector : (BookedFlightEnterpriseModel) -> Comparable<*>? {
    override fun invoke(model: BookedFlightEnterpriseModel): Comparable<*>? {
        return model.index
    }
}
