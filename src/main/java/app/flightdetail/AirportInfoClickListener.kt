/*
 * Opens the airport's location from the flight detail screen when the view is tapped. The title is
 * the localized Airport string, and the subtitle is built by AddressFormatter from the terminal,
 * the airport name and the city.
 */
package app.flightdetail

import app.flightdetail2.openLocation
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import formatting.AddressFormatter
import app.flight.model.CoordinatePresentationModel

class AirportInfoClickListener(
    val activity: FlightDetailActivity,
    val terminal: String?,
    val airportName: String,
    val airportCityName: String,
    val coordinate: CoordinatePresentationModel
) : View.OnClickListener {
  override fun onClick(view: View) {
    val title = activity.getString(R.string.Airport)
    // A null or empty terminal gives null here. Otherwise, for terminal "2", the value is the
    // localized Terminal label, a space, then "2".
    val terminalString: String? = if (terminal.isNullOrEmpty()) null else "${activity.getString(R.string.Terminal)} $terminal"
    val subtitle = AddressFormatter.format(terminalString, airportName, null, airportCityName)
    activity.presenter.openLocation(coordinate, title, subtitle)
  }
}
