/*
 * Hands a flight's airline code, number, airports and times to the presenter's flight status
 * screen when the view is tapped. All values are fixed at construction. Named arguments keep the
 * two airport codes and the two date-times in their places, since each pair shares a type.
 */
package app.flightdetail

import app.flightdetail2.openFlightStatus
import android.view.View
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import org.joda.time.DateTime

class FlightRouteClickListener(
    val activity: FlightDetailActivity,
    val airlineCode: String,
    val flightNumber: String,
    val departureAirportCode: String,
    val arrivalAirportCode: String,
    val departureDateTime: DateTime,
    val arrivalDateTime: DateTime
) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.presenter.openFlightStatus(
        airlineCode = airlineCode,
        flightNumber = flightNumber,
        departureAirportCode = departureAirportCode,
        arrivalAirportCode = arrivalAirportCode,
        departureDateTime = departureDateTime,
        arrivalDateTime = arrivalDateTime
    )
  }
}
