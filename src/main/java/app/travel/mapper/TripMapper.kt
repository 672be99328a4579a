/*
 * Builds a TripApplicationModel from an enterprise trip and its already converted items, copying
 * the trip fields one to one.
 */
package app.travel.mapper

import app.trip.items.TripApplicationModel
import app.trip.items.TripItem
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import javax.inject.Inject

class TripMapper @Inject constructor() {
    /**
     * A null trip returns null whatever the items are. The items are stored in the order given, so
     * callers sort them beforehand, as TripItemGrouper does.
     */
    fun toTrip(trip: TripEnterpriseModel?, tripItems: List<TripItem>): TripApplicationModel? {
        return if (trip == null) null
        else TripApplicationModel(
                id = trip.id,
                name = trip.name,
                startDate = trip.startDate,
                endDate = trip.endDate,
                startTimelineItemId = trip.startTimelineItemId,
                endTimelineItemId = trip.endTimelineItemId,
                nameSuggestions = trip.nameSuggestions,
                items = tripItems)
    }
}
