package app.flightdetail2

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.browser.customtabs.CustomTabsIntent
import address.ui.AddressDialogFragment
import app.customtabs.CustomTabsManager
import app.extensions.startActivityNewTask
import app.flight.model.CoordinatePresentationModel
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity
import com.ixsatix.travel.mobileui.map.SolmeMexActivity
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.prireTro.PrireTroActivity
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.web.WebActivity
import org.joda.time.DateTime

/*
 * What the flight screen's buttons open (the listeners in app.flightdetail call these on the
 * activity's presenter).
 */
private val FlightDetailPresenterImpl.activity get() = view as FlightDetailActivity

/** The airport's indoor map, centred on the airport. */
fun FlightDetailPresenterImpl.openAirportMap(latitude: Double, longitude: Double) {
    val intent = Intent().setClass(activity, SolmeMexActivity::class.java)
    intent.putExtra("latitude", latitude)
    intent.putExtra("longitude", longitude)
    activity.startActivity(intent)
}

/** Risk and safety information for the destination country. */
fun FlightDetailPresenterImpl.openCountryInfo(countryCode: String) {
    val intent = Intent().setClass(activity, RiskAndSafetyActivity::class.java)
    intent.putExtra("countryId", countryCode)
    activity.startActivity(intent)
}

/** Ground transport to a place of the trip item (from the arrival airport). */
fun FlightDetailPresenterImpl.openDirections(
    tripItemId: String,
    toName: String,
    toCoordinate: CoordinatePresentationModel,
    dateTime: DateTime
) {
    val intent = Intent().setClass(activity, PrireTroActivity::class.java)
    intent.putExtra("fromLocation", null as Parcelable?)
    intent.putExtra("toLocation", PrireTroLocation(toName, CoordinateViewModel(toCoordinate.latitude, toCoordinate.longitude)))
    intent.putExtra("nextTimelineItemStartDateTime", dateTime)
    intent.putExtra("addType", PrireTroAddType.AddNew)
    intent.putExtra("tripItemId", tripItemId)
    activity.startActivityNewTask(intent)
}

/** The flight's live status page (FlightStats flight tracker) in the in-app web screen. */
fun FlightDetailPresenterImpl.openFlightStatus(
    airlineCode: String,
    flightNumber: String,
    departureAirportCode: String,
    arrivalAirportCode: String,
    departureDateTime: DateTime,
    arrivalDateTime: DateTime
) {
    val url = "https://www.flightstats.com/v2/flight-tracker/$airlineCode/$flightNumber" +
        "?year=${departureDateTime.year}&month=${departureDateTime.monthOfYear}&date=${departureDateTime.dayOfMonth}" +
        "&departureAirport=$departureAirportCode&arrivalAirport=$arrivalAirportCode"
    WebActivity.IntentLauncher.launch(activity, url, "$airlineCode $flightNumber")
}

/** The address dialog (map and address) of an airport or place. */
fun FlightDetailPresenterImpl.openLocation(coordinate: CoordinatePresentationModel, title: String, subtitle: String) =
    AddressDialogFragment.AddressDialogLauncher.show(
        activity,
        title,
        CoordinateViewModel(coordinate.latitude, coordinate.longitude),
        subtitle
    )

/** The marketing airline's link: a custom tab, or the in-app web screen without a custom-tab browser. */
fun FlightDetailPresenterImpl.openMarketingLink(
    url: String,
    title: String?,
    subtitle: String?,
    category: String?,
    label: String?,
    marketingAirlineName: String
) {
    val screen = activity
    screen.tracker.track(TimelineEvent.AnalyticsEvent(category ?: "Flight details", label ?: marketingAirlineName, "Tapped"))
    val intent = CustomTabsIntent.Builder(screen.customTabActivityHelper.getSession()).build()
    CustomTabsManager.openCustomTab(screen, intent, Uri.parse(url)) {
        WebActivity.IntentLauncher.launch(screen, url, title ?: subtitle ?: marketingAirlineName)
    }
}
