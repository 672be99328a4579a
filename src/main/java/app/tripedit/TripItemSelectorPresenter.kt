/*
 * Presenter for the trip item selector screen. It holds the view, the day's trips lookup and the
 * TripItemSelectorMapper, which ItemsSubscriber reaches through navigator to turn trip items into
 * timeline models.
 */
package app.tripedit

import app.trips.GetLastKnownTripsOfDayUseCase
import app.trips3.TripItemMapper
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import javax.inject.Inject

class TripItemSelectorPresenter @Inject internal constructor(view: TripItemSelectorActivity,
                                                             private val repository: GetLastKnownTripsOfDayUseCase,
                                                             val navigator: TripItemMapper) : TripItemSelectorContract {

    /**
     * The activity is stored under the TripItemSelectorView interface type, and ItemsSubscriber
     * casts it back to the activity.
     */
    val view: TripItemSelectorView = view

    /** The day's trips lookup, under the name the selector screen uses. */
    val getLastKnownTripsOfDayUseCase: GetLastKnownTripsOfDayUseCase get() = repository
}
