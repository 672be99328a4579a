/*
 * Stores a picked start time on the add-place presentation model and then saves the draft; a null
 * value leaves both model and draft untouched.
 */
package addplace.nav

import addplace.AddPlacePresentationModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import app.addplace.presentation.AddPlacePresenter
import org.joda.time.DateTime

class SetStartTimeAction(private val fragment: AddPlaceFragment) : (DateTime?) -> Unit {

        override fun invoke(dateTime: DateTime?) {
            dateTime?.let {
                val presenter = fragment.presenter as AddPlacePresenter
                val model: AddPlacePresentationModel = presenter.presentationModel
                // The assignment comes before saveDraft so that the saved draft holds this start
                // time.
                model.startDateTime = it
                presenter.saveDraft()
            }
        }
}
