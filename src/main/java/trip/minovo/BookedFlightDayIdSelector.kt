/*
 * Exposes a booked flight's dayId as a comparable key, the primary key when booked flights are
 * sorted.
 */
package trip.minovo

import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel

internal object BookedFlightDayIdSelector : (BookedFlightEnterpriseModel) -> Comparable<*>? {
    override fun invoke(model: BookedFlightEnterpriseModel): Comparable<*>? {
        return model.dayId
    }
}
