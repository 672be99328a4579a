/*
 * Calls the add-meeting observers make on the screen: render the model, move the map to a
 * coordinate with an animate flag and offsets, and report save and location results.
 */
package addmeeting.presenter

import app.flight.model.CoordinatePresentationModel
import calendar.presentation2.AddMeetingPresentationModel
import host.SnoozeOptionHost

interface AddMeetingView : SnoozeOptionHost<AddMeetingPresenter> {

    fun showMapCoordinates(latitude: Double, longitude: Double)

    fun renderModel(model: AddMeetingPresentationModel)

    fun showSaving()

    fun showLocation(
            coordinate: CoordinatePresentationModel,
            animate: Boolean,
            dx: Float,
            dy: Float
    )

    fun onMeetingSaved()

    fun showSaveError()

    fun hideLoading()

    fun showLocationError()
}
