/*
 * On tap, asks the presenter for directions to a named coordinate for one trip item at a given
 * time. The trip item, name, coordinate and time are all fixed at construction.
 */
package app.flightdetail

import app.flightdetail2.openDirections
import android.view.View
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import app.flight.model.CoordinatePresentationModel
import org.joda.time.DateTime

class TripItemLocationClickListener(
    val activity: FlightDetailActivity,
    val tripItemId: String,
    val toName: String,
    val toCoordinate: CoordinatePresentationModel,
    val dateTime: DateTime
) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.presenter.openDirections(tripItemId, toName, toCoordinate, dateTime)
  }
}
