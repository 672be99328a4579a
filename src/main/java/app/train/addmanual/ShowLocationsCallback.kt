package app.train.addmanual

import addtrain.hilt.SelectArrivalAction
import app.flight.model.PlaceSuggestion

/**
 * Picking any shown suggestion always goes through SelectArrivalAction.
 */
class ShowLocationsCallback(val presenter: AddTrainPresenterImpl) : (List<PlaceSuggestion>) -> Unit {
    override fun invoke(p1: List<PlaceSuggestion>) {
        presenter.view.showAutocompleteSuggestions(p1, SelectArrivalAction(presenter.view))
    }
}
