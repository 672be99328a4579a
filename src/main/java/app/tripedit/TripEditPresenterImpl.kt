/*
 * Keeps the trip being edited and the use cases the edit screen needs. Changing the start or end
 * date rewrites that bound in the model, clears the item chosen for it, and asks the day lookup
 * for that day's items through an observer. If the new date puts start after end, the other date
 * is moved to the same day. That nested call then finds the dates equal and stops. stop disposes
 * all four use cases.
 */
package app.tripedit

import app.trips.EditTrip
import app.trips.GetLastKnownTripItemsOfDayUseCase
import app.trips.GetTripItemByTimelineItemIdUseCase
import app.trips.GetTripUseCase
import app.trips3.TripItemMapper
import app.trips3.TripItemMapperDeps
import app.tripedit2.TripEditPresentationModel
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class TripEditPresenterImpl @Inject internal constructor(
        val view: TripEditActivity,
        private val stateTracker: GetTripItemByTimelineItemIdUseCase,
        private val dataSource: EditTrip,
        private val interactor: GetLastKnownTripItemsOfDayUseCase,
        private val subscriptions: GetTripUseCase,
        val navigator: TripItemMapper,
        val formatter: TripItemMapperDeps) : TripEditContract {

    /** Whether the end-date picker is the one being edited (flipped when it opens). */
    var editingEndDate = false

    /**
     * Must be assigned before any date update or read, because a lateinit read before assignment
     * throws.
     */
    lateinit var tripEditModel: TripEditPresentationModel
    var loaded = false

    /** The use cases under the names the screen and its listeners use. */
    val editTrip: EditTrip get() = dataSource

    /** Whether the typed trip name is blank (save is disabled then). */
    var isTripNameEmpty = false

    fun currentTrip(): TripEditPresentationModel = tripEditModel
    val getTripItemUseCase: GetTripItemByTimelineItemIdUseCase get() = stateTracker
    val getTripUseCase: GetTripUseCase get() = subscriptions

    override fun start() {
        throw NullPointerException()
    }

    override fun refresh() {
        view.finish()
    }

    /**
     * Disposes each use case so pending day, trip and item lookups stop delivering to observers.
     */
    override fun stop() {
        interactor.dispose()
        dataSource.dispose()
        stateTracker.dispose()
        subscriptions.dispose()
    }

    /**
     * The property tripEditModel already generates a JVM getter named getTripEditModel, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("tripEditModelValue")
    fun getTripEditModel(): TripEditPresentationModel {
        return tripEditModel
    }

    fun updateEndDate(
            date: LocalDate,
            decorator: String?,
            callback: EndDateSuggestionCallback?
    ) {
        view.setStartDate(date)

        // The end bound is the last second of the chosen day, with the same field values marked as
        // UTC instead of shifted into UTC.
        tripEditModel.endDate = date.toDateTime(LocalTime(23, 59, 59))
                .withZoneRetainFields(DateTimeZone.UTC)
        tripEditModel.endTripItem = null
        // The observer gets the presenter, decorator, date and callback so it can apply the day's
        // last known items when the lookup returns.
        val observer = LastTimelineItemObserver(this, decorator, date, callback)
        interactor.execute(observer, GetLastKnownTripItemsOfDayUseCase.DayParams(date))
        // If start is after end, start moves back to the end day, and that call sees equal days
        // and does not call back here.
        if (tripEditModel.startDate.toLocalDate().isAfter(tripEditModel.endDate.toLocalDate())) {
            val toDate = tripEditModel.endDate.toLocalDate()
            if (toDate != null) {
                updateStartDate(toDate, null, null)
            }
        }
    }

    fun updateStartDate(
            date: LocalDate,
            decorator: String?,
            callback: StartDateSuggestionCallback?
    ) {
        view.setEndDate(date)

        // The start bound is midnight of the chosen day, with its fields kept and marked as UTC.
        tripEditModel.startDate = date.toDateTimeAtStartOfDay().withZoneRetainFields(DateTimeZone.UTC)
        tripEditModel.startTripItem = null
        val observer = FirstTimelineItemObserver(this, decorator, date, callback)
        interactor.execute(observer, GetLastKnownTripItemsOfDayUseCase.DayParams(date))
        // This mirrors the end-date case: end moves forward to the start day, and the nested call
        // then finds the days equal.
        if (tripEditModel.startDate.toLocalDate().isAfter(tripEditModel.endDate.toLocalDate())) {
            updateEndDate(tripEditModel.startDate.toLocalDate(), null, null)
        }
    }
}
