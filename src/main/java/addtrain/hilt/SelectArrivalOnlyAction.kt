/*
 * Callback for a picked place-id suggestion only. It stores the suggestion's main text as the
 * current model's arrival location, then calls fetchPlaceDetails with an OriginCoordinateSetter
 * bound to the presenter.
 */
package addtrain.hilt

import app.flight.model.PlaceSuggestion.PlaceIdSuggestion
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.OriginCoordinateSetter
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SelectArrivalOnlyAction(
    private val fragment: AddTrainFragment
) : Function1<PlaceIdSuggestion, Unit> {
    override fun invoke(suggestion: PlaceIdSuggestion) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.currentModel().arrivalLocation = suggestion.mainText
        presenter.fetchPlaceDetails(suggestion, OriginCoordinateSetter(presenter))
    }
}
