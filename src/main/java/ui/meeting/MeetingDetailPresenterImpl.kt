package ui.meeting

import app.di7.AddHotelDependencies
import app.trips.GetLastKnownTripItemUseCase
import com.ixsatix.travel.mobileui.details.meeting.MeetingDetailActivity
import javax.inject.Inject

/**
 * The activity is kept only through its provider interface.
 */
class MeetingDetailPresenterImpl @Inject constructor(
    view: MeetingDetailActivity,
    val interactor: GetLastKnownTripItemUseCase,
    val meetingModelMapper: AddHotelDependencies
) : MeetingDetailPresenter {
    /**
     * Callers cast this back to MeetingDetailActivity to reach the binding and lifecycle.
     */
    val view: MeetingDetailPresenterProvider = view

    /** The trip-item lookup, under the name the screen uses to load its item. */
    val getLastKnownTripItemUseCase: GetLastKnownTripItemUseCase get() = interactor

    // Always fails with a null pointer.
    override fun start() {
        throw NullPointerException()
    }

    override fun refresh() {
        (view as MeetingDetailActivity).finish()
    }

    /**
     * Disposes the interactor when the screen stops.
     */
    override fun stop() {
        interactor.dispose()
    }

}
