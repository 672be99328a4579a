/*
 * Shows a dataset as suggestions under the departure search field with the origin-select lambda,
 * as DepartureSuggestionsCallback does; a non-AddTrainFragment view throws.
 */
package app.train.addmanual

import addtrain.hilt.SelectOriginLambda
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

internal class DepartureSuggestionsSink(private val presenter: AddTrainPresenterImpl) : (List<Any>) -> Unit {

    override fun invoke(dataset: List<Any>) {
        val view = presenter.view as AddTrainFragment
        view.showSearchSuggestions(
            searchField = view.departureSearchField,
            dataset = dataset,
            action = SelectOriginLambda(view)
        )
    }
}
