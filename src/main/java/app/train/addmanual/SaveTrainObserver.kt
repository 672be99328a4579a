/*
 * Handles the outcome of saving a train. On success it marks the progress button done, posts a
 * status event and, one second later on a Timer thread, runs ReturnToTimelineTask for the view. On
 * failure it shows an alert and re-shows the current form.
 */
package app.train.addmanual

import addtrain.hilt.ReturnToTimelineTask
import app.events.BusEvent
import app.events.EventBus
import com.emburse.allianz.travel.R
import java.util.Timer
import kotlin.concurrent.schedule

class SaveTrainObserver(val presenter: AddTrainPresenterImpl) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onComplete() {
        val view = presenter.view
        view.progressButton?.markSuccess()

        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
        val timer = Timer()
        // Cancelling inside the task ends the Timer's background thread after its single run.
        timer.schedule(1000L) {
            ReturnToTimelineTask(view).run()
            timer.cancel()
        }
    }

    override fun onError(t: Throwable) {
        presenter.view.showAlert(presenter.view.getString(R.string.CantAddTrainMessage))
        presenter.showCurrentForm()
    }
}
