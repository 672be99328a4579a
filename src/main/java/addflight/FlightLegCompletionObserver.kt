/*
 * Observes a completable for AddFlightLegPresenter. Success marks the animation, posts
 * ThirdStatusEvent and, after one second, runs ReturnToTimelineLegTask on a Timer thread. Any
 * error is reported as EmptyFlightNumberException, which sends showFlightLegResult down its alert
 * branch.
 */
package addflight

import app.events.BusEvent
import app.events.EventBus
import app.ui.addflight.ReturnToTimelineLegTask
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment
import app.flight.model2.FlightSearchValidationException
import java.util.Timer
import kotlin.concurrent.schedule
import io.reactivex.observers.DisposableCompletableObserver

class FlightLegCompletionObserver(private val presenter: AddFlightLegPresenter) : DisposableCompletableObserver() {

	override fun onError(throwable: Throwable) {

		presenter.showFlightLegResult(FlightSearchValidationException.EmptyFlightNumberException)
	}

	override fun onComplete() {

		val view = presenter.view as AddFlightLegFragment

		view.pulsatingAnimation?.markSuccess()

        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)

        val timer = Timer()
        timer.schedule(1000L) {
            ReturnToTimelineLegTask(view).run()
            // Cancelling inside the task ends the timer's thread after its one run.
            timer.cancel()
        }
    }
}
