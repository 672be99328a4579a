/*
 * Shows a dataset as autocomplete suggestions, where picking one runs the origin-select action;
 * the presenter's view must be AddTrainFragment.
 */
package app.train.addmanual

import addtrain.hilt.SelectOriginAction
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

internal class StationSuggestionsSink(private val presenter: AddTrainPresenterImpl) : (List<Any>) -> Unit {

    override fun invoke(dataset: List<Any>) {
        val view = presenter.view as AddTrainFragment
        view.showAutocompleteSuggestions(dataset, SelectOriginAction(view))
    }
}
