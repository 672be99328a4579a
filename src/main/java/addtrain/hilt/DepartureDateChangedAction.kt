/*
 * Callback that stores a picked departure date-time in the presenter's current model and then
 * re-renders the form. Before storing it, the callback may move the arrival so that it does not
 * stay earlier than the new departure.
 */
package addtrain.hilt

import app.train.addmanual.AddTrainPresenterImpl
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import org.joda.time.DateTime
import org.joda.time.Duration

class DepartureDateChangedAction(
    private val fragment: AddTrainFragment
) : Function1<DateTime?, Unit> {
    override fun invoke(time: DateTime?) {
        // A null time is ignored.
        time?.let {
            val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
            with(presenter.currentModel()) {
                // A departure moved past the arrival shifts the arrival, keeping the trip length where known
                if (this.departureDateTime != null && this.arrivalDateTime != null && time.isAfter(
                        this.arrivalDateTime
                    )
                ) {
                    // Example: with departure 10:00, arrival 12:00 and new departure 14:00, the
                    // duration is two hours, so the arrival becomes 16:00. If the old departure
                    // was not before the arrival, the arrival becomes the new time plus one hour.
                    this.arrivalDateTime = if (this.departureDateTime!!.isBefore(this.arrivalDateTime)) {
                        val duration = Duration(this.departureDateTime!!, this.arrivalDateTime)
                        time.plus(duration)
                    } else {
                        time.plusHours(1)
                    }
                }
                this.departureDateTime = it
                presenter.showCurrentForm()
            }
        }
    }
}
