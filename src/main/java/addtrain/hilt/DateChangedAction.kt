/*
 * Callback that stores a picked date-time as the arrival date-time of the presenter's current
 * model and then re-renders the form.
 */
package addtrain.hilt

import app.train.addmanual.AddTrainPresenterImpl
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import org.joda.time.DateTime

class DateChangedAction(
    private val fragment: AddTrainFragment
) : Function1<DateTime?, Unit> {
    override fun invoke(time: DateTime?) {
        // A null time is ignored, leaving the model and form unchanged.
        time?.apply {
            val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
            presenter.currentModel().arrivalDateTime = time
            presenter.showCurrentForm()
        }
    }
}
