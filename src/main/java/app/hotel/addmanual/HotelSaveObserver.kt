/*
 * Handles the outcome of a hotel save. On failure it shows an alert and redraws the form from the
 * unchanged model. On success it marks the transition, posts a status event and navigates to the
 * timeline after a delay.
 */
package app.hotel.addmanual

import addmanual.hotel.nav.NavigateToTimelineTask
import app.events.BusEvent
import app.events.EventBus
import io.reactivex.observers.DisposableCompletableObserver
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import java.util.Timer
import kotlin.concurrent.schedule

class HotelSaveObserver(private val presenter: AddHotelPresenterImpl) : DisposableCompletableObserver() {
    override fun onError(e: Throwable) {
        with(presenter.view as AddHotelFragment) {
            val presentationModel = presenter.presentationModel
            val errorMessage = getString(R.string.CantAddHotelMessage)
            showAlert(errorMessage)
            // Redraws from the same presentation model, so the entered data stays on screen.
            refreshComponents(presentationModel, listOf())
        }
    }

    override fun onComplete() {
        with(presenter.view as AddHotelFragment) {
            // If transitionHelper is null this step is skipped, but the event and the navigation
            // still happen.
            transitionHelper?.markSuccess()
            EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
            // A new Timer runs the navigation task once, after 1000 ms, on its own background
            // thread, and is then cancelled so that thread ends.
            val timer = Timer()
            timer.schedule(1000) {
                NavigateToTimelineTask(this@with).run()
                timer.cancel()
            }
        }
    }
}
