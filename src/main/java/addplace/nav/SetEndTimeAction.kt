/*
 * Stores a picked end time on the add-place presentation model and saves the draft; a null value
 * changes nothing.
 */
package addplace.nav

import addplace.AddPlacePresentationModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import app.addplace.presentation.AddPlacePresenter
import org.joda.time.DateTime

class SetEndTimeAction(private val fragment: AddPlaceFragment) : (DateTime?) -> Unit {

    override fun invoke(dateTime: DateTime?) {
        dateTime?.let {
            val presenter = fragment.presenter as AddPlacePresenter
            val model: AddPlacePresentationModel = presenter.presentationModel
            // The assignment comes before saveDraft so that the saved draft includes the new end
            // time.
            model.endDateTime = it
            presenter.saveDraft()
        }
    }
}
