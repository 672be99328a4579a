/*
 * Receives a coordinate from the fallback lookup that PlaceDetailsObserver starts while editing,
 * and moves the view to it without animation. The model is not updated, and errors are only
 * logged.
 */
package addmeeting.presenter

import app.flight.model.CoordinatePresentationModel
import app.model.CoordinateApplicationModel
import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class PlaceObserver(private val presenter: AddMeetingPresenterImpl) : DisposableSingleObserver<CoordinateApplicationModel>() {

    override fun onError(e: Throwable) {
        Logger.debug("onError() called with: e = [$e]")
    }

    override fun onSuccess(model: CoordinateApplicationModel) {
        val coordinate = model as CoordinateApplicationModel
        val coordinatePresentationModel = CoordinatePresentationModel(coordinate.latitude, coordinate.longitude)
        presenter.view.showLocation(coordinatePresentationModel, false, 0F, 0F)
    }
}
