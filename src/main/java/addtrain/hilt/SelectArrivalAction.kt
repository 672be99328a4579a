/*
 * Callback for a picked place suggestion. It stores the suggestion's main text as the current
 * model's arrival location, then calls fetchPlaceDetails with an OriginCoordinateSetter bound to
 * the presenter.
 */
package addtrain.hilt

import app.flight.model.PlaceSuggestion
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.OriginCoordinateSetter
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SelectArrivalAction(
    private val fragment: AddTrainFragment
) : Function1<PlaceSuggestion, Unit> {
    override fun invoke(suggestion: PlaceSuggestion) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.currentModel().arrivalLocation = suggestion.mainText
        presenter.fetchPlaceDetails(suggestion, OriginCoordinateSetter(presenter))
    }
}
