/*
 * Shows a dataset as suggestions under the arrival search field, where picking one runs the
 * arrival-only select action. The presenter's view is cast to AddTrainFragment, so a null or other
 * view throws.
 */
package app.train.addmanual

import addtrain.hilt.SelectArrivalOnlyAction
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

internal class ArrivalSuggestionsCallback(private val presenter: AddTrainPresenterImpl) : (List<Any>) -> Unit {

    override fun invoke(dataset: List<Any>) {
        val view = presenter.view as AddTrainFragment

        view.showSearchSuggestions(
            searchField = view.arrivalSearchField,
            dataset = dataset,
            action = SelectArrivalOnlyAction(view)
        )
    }
}
