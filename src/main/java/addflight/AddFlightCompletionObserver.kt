/*
 * Handles the result of saving a single flight. On success it marks the pulsating animation as
 * successful, posts ThirdStatusEvent and, one second later, runs ReturnToTimelineTask on a Timer
 * thread. On error it shows the can't-add error for the presenter's current form model.
 */
package addflight

import app.events.BusEvent
import app.events.EventBus
import app.ui.addflight.ReturnToTimelineTask
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import java.util.Timer
import kotlin.concurrent.schedule
import io.reactivex.observers.DisposableCompletableObserver

class AddFlightCompletionObserver(private val presenter: AddFlightPresenter): DisposableCompletableObserver() {

    override fun onComplete() {

        val view = presenter.view as AddFlightFragment

        view.pulsatingAnimation?.markSuccess()

        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)

        val timer = Timer()
        timer.schedule(1000L) {
            ReturnToTimelineTask(view).run()
            // Cancelling inside the task ends the timer's thread after its one run.
            timer.cancel()
        }
    }

    override fun onError(throwable: Throwable) {

        val view = presenter.view as AddFlightFragment

        view.showCantAddFlightError(presenter.presentationModel)
    }
}
