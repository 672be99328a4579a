/*
 * Shows a dataset as suggestions under the arrival search field with the arrival-only select
 * action, doing exactly what ArrivalSuggestionsCallback does; a non-AddTrainFragment view throws.
 */
package app.train.addmanual

import addtrain.hilt.SelectArrivalOnlyAction
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

internal class ArrivalSuggestionsSink(private val presenter: AddTrainPresenterImpl) : (List<Any>) -> Unit {

    override fun invoke(dataset: List<Any>) {
        val view = presenter.view as AddTrainFragment
        view.showSearchSuggestions(
            searchField = view.arrivalSearchField,
            dataset = dataset,
            action = SelectArrivalOnlyAction(view)
        )
    }
}
