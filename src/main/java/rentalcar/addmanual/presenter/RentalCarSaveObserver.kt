/*
 * Handles the outcome of saving a rental car. Success marks the fragment's state as successful,
 * posts a status event and, one second later on a Timer thread, navigates to the timeline. Failure
 * shows an error and redraws the form from the unchanged model with no suggestions.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.events.BusEvent
import app.events.EventBus
import app.rentalcar.RentalCarNavigateToTimelineTask
import com.emburse.allianz.travel.R
import java.util.Timer
import kotlin.concurrent.schedule

class RentalCarSaveObserver(private val presenter: AddRentalCarPresenter) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        val fragment = presenter.view as AddRentalCarFragment
        fragment.stateHolder?.markSuccess()
        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)

        val timer = Timer()
        timer.schedule(1000L) {
            RentalCarNavigateToTimelineTask(fragment).run()
            // Cancelling after the single run ends the timer's thread.
            timer.cancel()
        }
    }

    override fun onError(error: Throwable) {
        val presentationModel = presenter.presentationModel
        val fragment = presenter.view as AddRentalCarFragment
	val messageId = fragment.getString(R.string.CantAddCarRentalMessage)
        fragment.showError(messageId)
        fragment.showItems(presentationModel, emptyList())
    }
}
