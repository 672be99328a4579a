/*
 * Handles the geocoding result for the add-meeting screen. On success it stores the coordinate and
 * address in the presenter's model. It then starts a time-zone lookup for that coordinate at the
 * model's start date and moves the map there with animation. On failure it either falls back to
 * another lookup or shows a location error.
 */
package addmeeting.presenter

import app.model.GeocodeAddressApplicationModel
import app.timezone.TimeZoneUseCase
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class PlaceDetailsObserver(private val presenter: AddMeetingPresenterImpl) : DisposableSingleObserver<GeocodeAddressApplicationModel>() {

    override fun onError(e: Throwable) {
        Logger.debug("onError() called with: e = [$e]")
        // While editing, a failed geocode runs the presenter's subscriber use case with
        // PlaceObserver instead of showing an error.
        if (presenter.isEditing) {
            if (presenter.isEditing) {
                presenter.subscriber.execute(PlaceObserver(presenter), null)
            }
        } else {
            presenter.view.showLocationError()
        }
    }

    override fun onSuccess(model: GeocodeAddressApplicationModel) {
        val geocodeAddress = model as GeocodeAddressApplicationModel

        val coordinate = presenter.placeMapper.toPresentation(geocodeAddress.coordinate)
        presenter.model.coordinate = coordinate

        presenter.model.address = presenter.reminderMapper.toPresentationOrNull(geocodeAddress.address)
        // The place's time zone (TimeZoneObserver) becomes the meeting's, as for a place picked in the search.
        presenter.tracker.execute(TimeZoneObserver(presenter), TimeZoneUseCase.Params(geocodeAddress.coordinate, presenter.model.startDate.millis))
        // The map moves right away, before the time-zone result arrives and re-renders the model.
        presenter.view.showLocation(coordinate, true, 0F, 0F)
    }
}
