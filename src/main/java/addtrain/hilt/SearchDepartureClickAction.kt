/*
 * Click callback that puts the presenter's form state into SearchDeparture mode. It then loads
 * recent places with a DepartureSuggestionsCallback bound to the presenter and calls showKeyboard
 * on the clicked view.
 */
package addtrain.hilt

import android.view.View
import app.extensions.showKeyboard
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.DepartureSuggestionsCallback
import app.train.addmanual.TrainFormState
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SearchDepartureClickAction(
    private val fragment: AddTrainFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        // This changes the mode on the existing form state object instead of replacing it, and
        // does so before the load starts.
        presenter.formState.mode = TrainFormState.Mode.SearchDeparture
        presenter.loadRecentPlaces(DepartureSuggestionsCallback(presenter))
        view.showKeyboard()
    }
}
