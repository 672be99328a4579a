/*
 * Text-change callback that passes the typed text to the presenter's searchLocations, along with a
 * ShowLocationsCallback and an ArrivalSuggestionsSink, both bound to the presenter.
 */
package addtrain.hilt

import android.text.Editable
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.ArrivalSuggestionsSink
import app.train.addmanual.ShowLocationsCallback
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SearchTextChangedAction(
    private val fragment: AddTrainFragment
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        // A null Editable is searched as the string "null", because Kotlin's nullable toString
        // returns that text.
        presenter.searchLocations(
            editable.toString(),
            ShowLocationsCallback(presenter),
            ArrivalSuggestionsSink(presenter)
        )
    }
}
