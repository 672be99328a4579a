/*
 * Keeps only the TripItemMeetingModel elements whose externalId is not null; elements of any other
 * type are dropped.
 */
package app.calendar.accounts

import app.trip.items.TripItemMeetingModel

object ValidSyncItemFilter : (List<*>) -> List<TripItemMeetingModel> {
    override fun invoke(list: List<*>): List<TripItemMeetingModel> {
        return list
            .filterIsInstance<TripItemMeetingModel>()
            .filter { it.externalId != null }
    }
}
