/*
 * Opens the airport map at a latitude and longitude fixed at construction whenever the view is
 * tapped.
 */
package app.flightdetail

import app.flightdetail2.openAirportMap
import android.view.View
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity

class CoordinateClickListener(
    val activity: FlightDetailActivity,
    val latitude: Double,
    val longitude: Double
) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.presenter.openAirportMap(latitude, longitude)
  }
}
