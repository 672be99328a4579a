/*
 * Function object that passes place suggestions to the presenter's view as autocomplete results,
 * paired with a SelectArrivalAction for that view.
 */
package app.train.addmanual

import addtrain.hilt.SelectArrivalAction
import app.flight.model.PlaceSuggestion

class ShowLocationsCallback(val presenter: AddTrainPresenterImpl) : (List<PlaceSuggestion>) -> Unit {
    override fun invoke(suggestions: List<PlaceSuggestion>) {
        presenter.view.showAutocompleteSuggestions(suggestions, SelectArrivalAction(presenter.view))
    }
}
