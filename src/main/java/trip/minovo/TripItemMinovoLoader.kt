/*
 * Builds the actionable list for one trip item: the repository's visible minovo mapped to view
 * models, optionally followed by a check-in entry. Every entry shares one TripItem context keyed
 * by the trip item id. Check-in depends on a settings flag plus the request date falling within
 * the hours before the item's start.
 */
package trip.minovo

import actionable.ActionableItemMapper
import app.model.CoordinateApplicationModel
import app.place2.PlaceCategory
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import javax.inject.Inject
import org.joda.time.DateTime
import settings2.AppSettings
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem

class TripItemMinovoLoader @Inject constructor(
    private val minovoRepository: TripItemMinovoRepository,
    private val mapper: ActionableItemMapper,
    private val resourcesProvider: AppSettings
) {

    /**
     * Returns the repository minovo first, in repository order, and appends check-in last.
     * The window is open on both ends. With a 10:00 start, check-in shows after 06:00 and before
     * 10:00, so not at exactly 06:00 or 10:00.
     */
    fun loadMinovo(params: Params): ArrayList<Any> {
        // Check-in is offered only during the hours right before the start
        val showCheckIn = resourcesProvider.isCheckInEnabled()
                && (params.date.isAfter(params.startDate.minusHours(CHECK_IN_WINDOW_HOURS))
                && params.date.isBefore(params.startDate))

        // One context serves all entries; campaignId is null here, while the day loaders take it
        // from each item.
        val actionableContext = ActionableContext(
            ActionableType.TripItem(params.category),
            params.tripItemId,
            null
        )

        return ArrayList<Any>().apply {
            // blockingGet blocks the calling thread and rethrows repository errors.
            val minovo = minovoRepository.filterVisibleBy(
                params.date,
                params.tripItemId,
                params.dayId,
                params.dayIndex
            )
                .blockingGet()
                .map { it to actionableContext }
                .map(mapper::mapToViewModel)
            addAll(minovo)

            if (showCheckIn) {
                // Check-in is built from the params' route endpoints and start time; fromName and
                // fromCoordinate may be null.
                val checkInActionable = TimelineItem.CheckInActionable(
                    params.fromName,
                    params.fromCoordinate,
                    params.toName,
                    params.toCoordinate,
                    params.startDate,
                    actionableContext,
                )
                add(checkInActionable)
            }
        }
    }

    /**
     * dayId and dayIndex go to the repository filter together with date and tripItemId.
     */
    data class Params(
        val startDate: DateTime,
        val date: DateTime,
        val fromName: String?,
        val fromCoordinate: CoordinateApplicationModel?,
        val toName: String,
        val toCoordinate: CoordinateApplicationModel,
        val tripItemId: String,
        val dayId: Int,
        val dayIndex: Int,
        val isReviewed: Boolean,
        val externalId: String?,
        val category: PlaceCategory,
    )

    companion object {
        /**
         * Length of the check-in window, subtracted from startDate by minusHours.
         */
        const val CHECK_IN_WINDOW_HOURS = 4
    }
}
