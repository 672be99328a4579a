package com.ixsatix.travel.mobileui.prireTro

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.transportation.card.RouteCardActivity
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import io.reactivex.schedulers.TestScheduler
import org.joda.time.DateTime
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceMaps
import testing.runQueuedWork
import testing.settle
import testing.settleSteps
import testing.shownTexts
import testing.shownWithText
import testing.startSignedIn
import testing.tapRow
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.RegionOption
import travelstub.RideProduct
import travelstub.TransitLine
import travelstub.TransportRegion
import travelstub.rideClients
import travelstub.rideProducts
import travelstub.transitLines
import travelstub.transportRegions

/**
 * Job 41: the transport options between two points, from the public transport (directions), ride price and
 * company transport order stand-ins; the chosen route is added to the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h2000dp")
class PrireTroActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    private val rossio = PrireTroLocation("Rossio", CoordinateViewModel(38.7003, -9.1402))
    private val hotel = PrireTroLocation("Hotel Tejo", CoordinateViewModel(38.7198, -9.1499))
    private val arrival = DateTime.now().plusDays(2).withTime(18, 0, 0, 0)

    @Before
    fun start() {
        app = startSignedIn(backend, TestScheduler())
        backend.transitLines += TransitLine("M1", "SUBWAY", "Metro Lisboa", listOf(38.7000 to -9.1400, 38.7100 to -9.1450, 38.7200 to -9.1500), 30.0, 1.8)
        backend.transitLines += TransitLine("728", "BUS", "Carris", listOf(38.7005 to -9.1405, 38.7150 to -9.1480, 38.7195 to -9.1498), 15.0, 2.1)
        backend.rideProducts += RideProduct("UberX", 2.5, 1.1, 6.0, "EUR")
        DeviceMaps.install()
    }

    @After
    fun stop() = backend.stop()

    /** The ride service knows the app, and the scheduled token refresh that sign-in queues has run. */
    private fun rideTokenIssued() {
        backend.rideClients[app.getString(R.string.transportOptionsUberClientId)] = app.getString(R.string.transportOptionsUberClientSecret)
        runQueuedWork(app)
        waitFor("the ride token") { app.getSharedPreferences("uber_access_token", 0).contains("defaultAccessToken") }
    }

    private fun lisbonRanks(uber: Int, subway: Int, bus: Int) {
        backend.transportRegions += TransportRegion("Lisbon", 38.71, -9.14, 30.0, listOf(
            RegionOption("UBER", uber), RegionOption("SUBWAY", subway), RegionOption("BUS", bus), RegionOption("FOOT", subway)))
    }

    /** Opens the options screen as the timeline's take-me-there does (PrireTroActivity.Launcher), once it shows [showing]. */
    private fun openOptions(from: PrireTroLocation?, vararg showing: String): PrireTroActivity {
        PrireTroActivity.Launcher.start(app, from, hotel, arrival)
        return Robolectric.buildActivity(PrireTroActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            .also { waitForTexts(it.window.decorView, *showing) }
    }

    private fun shown(activity: PrireTroActivity) = shownTexts(activity.window.decorView)

    @Test
    fun theOptionsShowPublicTransportAndRidePricesAndTheChosenRouteGoesOnTheTimeline() {
        rideTokenIssued()
        lisbonRanks(uber = 3, subway = 1, bus = 2)
        val screen = openOptions(rossio, "€6-€8", "€2", "Fastest")
        val shown = shown(screen)
        // the ride's price for 2.2 km as the crow flies (2.9 km by road): EUR 2.50 + 1.10/km, at least 6, high estimate 25 % up
        assertTrue(shown.toString(), "€6-€8" in shown)
        assertTrue(shown.toString(), "€2" in shown) // the metro fare of the directions answer, rounded
        assertTrue(shown.toString(), "Fastest" in shown)
        assertTrue(backend.received.any { it.host == "api.uber.com" && it.query!!.contains("start_latitude=38.7003") })

        tapText(screen.window.decorView, "€2") // the metro route
        assertTrue(DeviceMaps.maps.flatMap { it.polylines }.any { line -> line.points.any { abs(it.latitude - 38.71) < 1e-4 && abs(it.longitude + 9.145) < 1e-4 } })
        tapText(screen.window.decorView, "Add to timeline")
        waitFor("the route on the backend") { backend.users.values.single().tripItems.values.any { it.get("type").asString == "transportroute" } }
        val item = backend.users.values.single().tripItems.values.single()
        assertEquals(38.7003, item.getAsJsonObject("startLocation").get("latitude").asDouble, 0.001)
        assertEquals(38.7198, item.getAsJsonObject("endLocation").get("latitude").asDouble, 0.001)
    }

    @Test
    fun theCompanysOrderRanksTheRoutes() {
        rideTokenIssued()
        lisbonRanks(uber = 1, subway = 3, bus = 2)
        val shown = shown(openOptions(rossio, "€2", "€6-€8"))
        assertTrue(shown.toString(), shown.indexOf("€2") in 0 until shown.indexOf("€6-€8"))
    }

    @Test
    fun withoutARideTokenOnlyPublicTransportIsOffered() {
        lisbonRanks(uber = 3, subway = 1, bus = 2)
        val shown = shown(openOptions(rossio, "€2"))
        assertTrue(shown.toString(), "€2" in shown)
        assertFalse(shown.toString(), "€6-€8" in shown)
        assertTrue(backend.received.any { it.host == "api.uber.com" }) // refused: no token the ride service issued
    }

    @Test
    fun farFromAnyLineAndWithoutRidesNoRouteIsFound() {
        backend.transitLines.clear()
        val shown = shown(openOptions(rossio, "No transport found for this route"))
        assertTrue(shown.toString(), "No transport found for this route" in shown)
        assertTrue(shown.toString(), "Transport" in shown) // the screen's title
    }

    /** A line whose fare the directions answer leaves out is listed too; the cheapest is the priced metro. */
    @Test
    fun aRouteWithoutAFareIsListed() {
        backend.transitLines.removeAll { it.name == "728" }
        backend.transitLines += TransitLine("15E", "TRAM", "Carris", listOf(38.7005 to -9.1405, 38.7195 to -9.1498), 60.0)
        val shown = shown(openOptions(rossio, "€2", "3min"))
        assertEquals(shown.toString(), "Cheapest", shown[shown.indexOf("€2") - 1]) // the metro's label, not the unpriced tram's
    }

    /** The filter screen, from the pill bar's filter icon: without buses only the metro route is left. */
    @Test
    fun theFiltersNarrowTheList() {
        val screen = openOptions(rossio, "5min", "9min")
        assertTrue(shown(screen).toString(), "5min" in shown(screen) && "9min" in shown(screen)) // the metro, the bus
        screen.findViewById<View>(R.id.filterImageView).performClick()
        settle()
        // the row of transport chips, scrolled to the bus (the chips follow the app's list of vehicle types)
        var chips = ArrayList<View>().also { waitFor("the transport chips") { it.clear(); screen.window.decorView.findViewsWithText(it, "plane", View.FIND_VIEWS_WITH_TEXT); it.isNotEmpty() } }.single()
        while (chips !is RecyclerView) chips = chips.parent as View
        chips.scrollToPosition(VehicleEnterpriseType.getAll().filter { it != VehicleEnterpriseType.UNKNOWN }.indexOf(VehicleEnterpriseType.BUS))
        settle()
        tapText(screen.window.decorView, "bus")
        screen.onBackPressedDispatcher.onBackPressed() // leaving the filter screen applies it
        waitFor("the routes without the bus") { "9min" !in shown(screen) && "Collecting the best routes for you…" !in shown(screen) }
        val shown = shown(screen)
        assertTrue(shown.toString(), "5min" in shown)
        assertFalse(shown.toString(), "9min" in shown)
    }

    /** A step of a route opens its card (RouteCardActivity): the line, its operator and the step's time and distance (its 2.4 km, in miles). */
    @Test
    fun aStepOpensItsRouteCard() {
        val screen = openOptions(rossio)
        tapText(screen.window.decorView, "€2") // the metro route, its steps
        val host = openCard(screen, "Subway M1")
        val shown = shownTexts(cardView(host.get()))
        assertTrue(shown.toString(), shown.containsAll(listOf("M1", "Metro Lisboa", "4 min", "1.5miles")))
        host.recreate().also { settle() } // the device turns: the restored card is the only one
        assertEquals(1, host.get().supportFragmentManager.fragments.count { it is TransportOptionsFragment })
    }

    /** A ride's card hands the ride app the pickup and its name whole, with its "&". */
    @Test
    fun aRidesCardOpensTheRideAppAtThePickup() {
        rideTokenIssued()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.ubercab"; applicationInfo = ApplicationInfo().apply { packageName = "com.ubercab"; enabled = true } })
        val screen = openOptions(PrireTroLocation("Rossio & Baixa", rossio.coordinate), "€6-€8")
        tapText(screen.window.decorView, "€6-€8") // the ride, its step
        val host = openCard(screen, "Uber UberX").get()
        tapRow(cardView(host), "UberX") // its price
        val ride = Uri.parse(shadowOf(app).nextStartedActivity.dataString)
        val asked = ride.encodedQuery!!.split('&').associate { it.substringBefore('=') to Uri.decode(it.substringAfter('=')) }
        assertEquals("uber", ride.scheme)
        assertEquals("Rossio & Baixa", asked["pickup[nickname]"])
    }

    /** Taps the shown route's step showing [step]: it opens the step's route card (RouteCardActivity). */
    private fun openCard(screen: PrireTroActivity, step: String): ActivityController<RouteCardActivity> {
        var row = ArrayList<View>().also { waitFor("the route's steps") { it.clear(); screen.window.decorView.findViewsWithText(it, step, View.FIND_VIEWS_WITH_TEXT); it.isNotEmpty() } }.single()
        while (row.findViewById<View>(R.id.clickView) == null) row = row.parent as View
        row.findViewById<View>(R.id.clickView).performClick()
        val card = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == RouteCardActivity::class.java.name }
        return Robolectric.buildActivity(RouteCardActivity::class.java, card).setup().also { settle() }
    }

    private fun cardView(host: RouteCardActivity) = (host.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.window!!.decorView

    /** Opened from a detail screen (the destination only) on a device that doesn't share its location: nothing is searched. */
    @Test
    fun withoutAnOriginNothingIsSearched() {
        rideTokenIssued()
        val intent = Intent().setClass(app, PrireTroActivity::class.java).putExtra("fromLocation", null as Parcelable?)
            .putExtra("toLocation", hotel).putExtra("nextTimelineItemStartDateTime", arrival).putExtra("addType", PrireTroAddType.AddNew)
        val screen = Robolectric.buildActivity(PrireTroActivity::class.java, intent).setup().get().also { settle() }
        waitForTexts(screen.window.decorView, "Hotel Tejo")
        assertTrue(shown(screen).toString(), "Hotel Tejo" in shown(screen))
        assertFalse(backend.received.any { it.host == "maps.googleapis.com" || it.host == "api.uber.com" })
    }

    /** A train of the day, synced by the timeline: its arrival station, picked as the origin, is searched from where the train arrives. */
    @Test
    fun aTrainsArrivalStationIsSearchedFromWhereTheTrainArrives() {
        val day = arrival.toLocalDate()
        backend.users.values.single().apply {
            trips["trip-1"] = JsonParser.parseString(
                """{"id":"trip-1","name":"Lisbon offsite","startDate":"${day}T00:00:00+0000","endDate":"${day.plusDays(1)}T23:00:00+0000"}""").asJsonObject
            tripItems["train-1"] = JsonParser.parseString(
                """{"id":"train-1","type":"train","dateTimeStart":"${day}T09:00:00+0000","dateTimeEnd":"${day}T11:00:00+0000",
                   "startLocation":{"latitude":41.1486,"longitude":-8.5855},"endLocation":{"latitude":38.7678,"longitude":-9.099},"isPassive":false,"isRemovable":true,
                   "data":{"trainNumber":"AP133","carrierName":"CP","departureStationName":"Porto Campanha","arrivalStationName":"Lisboa Oriente"}}""").asJsonObject
        }
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, Intent(app, TimelineActivity::class.java)).setup().get()
        waitForTexts(timeline.window.decorView, "Lisboa Oriente")
        val screen = openOptions(rossio, "€2")
        tapText(screen.window.decorView, "Hotel Tejo") // the search summary: the From and To fields
        // the From field's tap overlay: the day's timeline items as places
        (shownWithText(screen.window.decorView, "Rossio", whole = true).first().parent as View).findViewById<View>(R.id.clickView).performClick()
        // on a device the keyboard that the field opens resizes the window, which lays the places list out again
        settleSteps(0) { screen.findViewById<View>(R.id.locationSuggestionsRecyclerView).requestLayout(); "Lisboa Oriente" in shown(screen) }
        val before = backend.received.size
        tapRow(screen.window.decorView, "Lisboa Oriente")
        waitFor("the routes from Lisboa Oriente") { backend.received.drop(before).any { it.host == "maps.googleapis.com" } }
        val asked = backend.received.drop(before).first { it.host == "maps.googleapis.com" }.query!!
        assertTrue(asked, asked.startsWith("origin=38.7678%2C-9.099&")) // where the train arrives, not where it left (41.1486)
    }
}
