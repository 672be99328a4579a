/*
 * Handles two unrelated taps chosen by an integer kind. Kind 0 only logs that an action section on
 * the car rental screen was expanded. Any other kind asks for more alternate flights by raising
 * the presenter's request limit and running the use case again.
 */
package app.clicklisteners

import app.flight.alternate.AlternateFlightsPresenterImpl
import app.flight.alternate.OtherAlternateFlightsObserver
import android.view.View
import android.app.Activity
import com.ixsatix.travel.mobileui.details.carrental.CarRentalDetailActivity
import com.ixsatix.travel.mobileui.details.flight.alternateflights.PelnoLorActivity
import app.timeline4.TimelineEvent

class DetailsClickListener(
        private val activity: Activity,
        private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            // This branch only logs the event and changes no view state.
            0 -> {
                (activity as CarRentalDetailActivity).analytics().logEvent(TimelineEvent.CarRental.ActionExpanded)
            }
            else -> {
                // The activity must be a PelnoLorActivity whose presenter is
                // AlternateFlightsPresenterImpl, or this cast throws.
                val presenter = (activity as PelnoLorActivity).pelnoLorPresenter as AlternateFlightsPresenterImpl
                // Request three more alternate flights than before
                presenter.otherAlternateFlightsParams.limit += 3
                // The same params object that was just changed is passed to the use case, so a
                // limit of 5 becomes a request for 8 and then 11 on the next tap.
                val observer = OtherAlternateFlightsObserver(presenter)
                presenter.getOtherAlternateFlights.execute(observer, presenter.otherAlternateFlightsParams)
            }
        }
    }
}
