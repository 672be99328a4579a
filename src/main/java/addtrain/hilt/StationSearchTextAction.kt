/*
 * Text-change callback that runs the presenter's searchLocations on the typed text with a
 * StationSuggestionsSink and a DepartureSuggestionsSink, both bound to the presenter.
 */
package addtrain.hilt

import android.text.Editable
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.DepartureSuggestionsSink
import app.train.addmanual.StationSuggestionsSink
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class StationSearchTextAction(
    private val fragment: AddTrainFragment
) : Function1<Editable?, Unit> {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        // A null Editable is searched as the string "null", because Kotlin's nullable toString
        // returns that text.
        presenter.searchLocations(
            editable.toString(),
            StationSuggestionsSink(presenter),
            DepartureSuggestionsSink(presenter)
        )
    }
}
