/*
 * Callback for a picked place-id suggestion only. It stores the suggestion's main text as the
 * current model's departure location, then calls fetchPlaceDetails with a
 * DestinationCoordinateSetter bound to the presenter.
 */
package addtrain.hilt

import app.flight.model.PlaceSuggestion.PlaceIdSuggestion
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.DestinationCoordinateSetter
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SelectOriginLambda(
    private val fragment: AddTrainFragment
) : Function1<PlaceIdSuggestion, Unit> {
    override fun invoke(suggestion: PlaceIdSuggestion) {
        val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
        presenter.currentModel().departureLocation = suggestion.mainText
        presenter.fetchPlaceDetails(suggestion, DestinationCoordinateSetter(presenter))
    }
}
