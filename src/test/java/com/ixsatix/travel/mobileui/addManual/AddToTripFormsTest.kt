package com.ixsatix.travel.mobileui.addManual

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity
import com.ixsatix.travel.mobileui.details.openFromCard
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import discover2.DiscoverPresenter
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceMaps
import testing.openLink
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapRow
import testing.tapText
import testing.timelineAfterSave
import testing.tripOnBackend
import testing.typeInto
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.StubPlace
import travelstub.placesWorld
import travelstub.publishedContent

/**
 * Job 19: a place added to the timeline from its detail screen or from discover, saved on the backend and shown there; the place and rental car forms' checks
 * (a missing place, an end before its start).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp") // the whole form, down to its error row, on the screen
class AddToTripFormsTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private val day = LocalDate.now().plusDays(4)

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
        backend.placesWorld().places += listOf(
            StubPlace("gp-hotel", "Tivoli Avenida", 38.72, -9.14, listOf("lodging"), "Avenida da Liberdade", "185", "1269-050", "Lisbon", "Portugal", "PT"),
            StubPlace("gp-sta", "Santa Apolonia Station", 38.71, -9.12, listOf("train_station"), "Avenida Infante Dom Henrique", "1", "1100-105", "Lisbon", "Portugal", "PT"),
            StubPlace("gp-cam", "Campanha Station", 41.15, -8.59, listOf("train_station"), "Largo da Estacao", "1", "4300-173", "Porto", "Portugal", "PT"),
            StubPlace("gp-car", "Airport Car Rental", 38.77, -9.13, listOf("car_rental"), "Alameda das Comunidades", "1", "1700-111", "Lisbon", "Portugal", "PT"))
    }

    @After
    fun stop() = backend.stop()

    /** Taps the place field labelled [label], types the first word of [place] into it (its hint [hint]) and picks [place] from the suggestions. */
    private fun pickPlace(root: View, label: Int, hint: Int, place: String) {
        tapRow(root, root.context.getString(label))
        typeInto(root, root.context.getString(hint), place.substringBefore(' '))
        // the suggestion row's change animation does not run to its end under Robolectric's frame loop: a layout pass of the form's list
        root.findViewById<View>(R.id.componentsRecyclerView).requestLayout()
        waitFor("$place in the suggestions") { place in shownTexts(root) } // the suggestions come from the places search
        tapRow(root, place)
    }

    /** The one item saved on the backend, from [from] to [until] on [day] (+[nights] days). */
    private fun saved(from: String, until: String, nights: Int = 0): JsonObject {
        waitFor("the item on the backend") { user.tripItems.isNotEmpty() }
        return user.tripItems.values.single().also {
            assertEquals("${day}T$from:00+0000", it.get("dateTimeStart").asString)
            assertEquals("${day.plusDays(nights)}T$until:00+0000", it.get("dateTimeEnd").asString)
        }
    }

    /** After the add button: [message] shows and nothing is saved. */
    private fun refused(root: View, message: Int) {
        tapText(root, root.context.getString(R.string.add_to_timeline))
        waitForTexts(root, root.context.getString(message))
        assertTrue(shownTexts(root).toString(), root.context.getString(message) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }

    /** The screen [screen] that [from] started, created, once it shows [showing]. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>, vararg showing: String): T {
        var opened: Intent? = null
        waitFor("the screen that ${from.javaClass.simpleName} starts") {
            opened = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; opened != null
        }
        assertEquals(screen.name, opened!!.component?.className)
        return Robolectric.buildActivity(screen, opened).setup().get().also { waitForTexts(it.window.decorView, *showing) }
    }

    /** The add-place form of a restaurant that a destination link opened, from its detail screen's add button. */
    private fun openPlaceForm(): AddPlaceActivity {
        backend.publishedContent().locations["ramiro"] = JsonParser.parseString(
            """{"id":"ramiro","type":"EAT","name":"Cervejaria Ramiro","address":"Av. Almirante Reis 1","city":"Lisbon","country":"Portugal",
               "postalCode":"1150-007","latitude":38.72,"longitude":-9.13}""").asJsonObject
        val detail = next(openLink("roadmapp://deeplink/promotion/location?locationId=ramiro", QuadeLinActivity::class.java), PlaceDetailActivity::class.java, "Cervejaria Ramiro")
        detail.findViewById<View>(R.id.addButton).performClick()
        settle()
        return next(detail, AddPlaceActivity::class.java, "Cervejaria Ramiro")
    }

    @Test
    fun aPlaceIsAddedFromItsDetailScreen() {
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 4, withHotel = false)
        val screen = openPlaceForm()
        val root = screen.window.decorView
        assertTrue(shownTexts(root).toString(), "Cervejaria Ramiro" in shownTexts(root))
        pickDate(root, root.context.getString(R.string.From), day, LocalTime(19, 0))
        pickDate(root, root.context.getString(R.string.Until), day, LocalTime(21, 30))
        tapText(root, root.context.getString(R.string.add_to_timeline))
        assertEquals("Cervejaria Ramiro", saved("19:00", "21:30").getAsJsonObject("data").get("name").asString)
        val shown = shownTexts(timelineAfterSave(screen, "Cervejaria Ramiro").window.decorView)
        assertTrue(shown.toString(), "Cervejaria Ramiro" in shown)
    }

    /** A restaurant of Google's places found in discover, added from its sheet, is saved under its place id: its detail screen, opened from its timeline card, shows that place's photo from the places service. */
    @Test
    fun aPlaceFromDiscoverKeepsItsPlaceId() {
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 4, withHotel = false)
        backend.placesWorld().places += StubPlace("gp-ramiro", "Cervejaria Ramiro", 38.7205, -9.1355, listOf("restaurant"), "Avenida Almirante Reis", "1", "1150-007", "Lisbon", "Portugal", "PT", photos = listOf("ph-ramiro"))
        DeviceMaps.install()
        DiscoverPresenter.lastCameraPosition = null
        val discover = openLink("roadmapp://deeplink/discover?latitude=38.72&longitude=-9.13&category=restaurant", DiscoverActivity::class.java)
        waitFor("the restaurants on the map") { DeviceMaps.maps.lastOrNull()?.markers.orEmpty().any { it.title == "Cervejaria Ramiro" } } // the map's search runs a moment after its camera stops
        shadowOf(discover).clearNextStartedActivities() // its location permission request, left unanswered
        DeviceMaps.map.tapMarker("Cervejaria Ramiro")
        settle()
        tapText(discover.binding.bottomSheet, discover.getString(R.string.AddToTimeline))
        val screen = next(discover, AddPlaceActivity::class.java, "Cervejaria Ramiro")
        val root = screen.window.decorView
        pickDate(root, root.context.getString(R.string.From), day, LocalTime(19, 0))
        pickDate(root, root.context.getString(R.string.Until), day, LocalTime(21, 30))
        tapText(root, root.context.getString(R.string.add_to_timeline))
        saved("19:00", "21:30")
        val timeline = timelineAfterSave(screen, "Cervejaria Ramiro")
        val photos = openFromCard(timeline, "Cervejaria Ramiro").findViewById<ViewPager>(R.id.photosViewPager)
        waitFor("the place's photos") { photos.adapter != null }
        assertEquals(1, photos.adapter?.count ?: 0)
    }

    @Test
    fun aPlacesEndBeforeItsStartIsRefused() {
        val root = openPlaceForm().window.decorView
        pickDate(root, root.context.getString(R.string.Until), LocalDate.now().minusDays(1), LocalTime(9, 0))
        refused(root, R.string.EndTimeBeforeStartTime)
    }

    /** No pick-up place: refused; a return before the pick-up (the place found through the autocomplete): refused. */
    @Test
    fun aRentalCarsPlaceIsRequiredAndItsReturnNotBeforeItsPickUp() {
        val root = openLink("roadmapp://deeplink/addmanual/rentalcar", AddRentalCarActivity::class.java).window.decorView
        refused(root, R.string.FillInAllFields)
        pickPlace(root, R.string.PickUpLocation, R.string.SearchLocation, "Airport Car Rental")
        pickDate(root, root.context.getString(R.string.ReturnTime), LocalDate.now().minusDays(1), LocalTime(9, 0))
        refused(root, R.string.ReturnTimeBeforePickupTime)
    }

    /** Job 21: a rental car picked up at a place found through the places search, returned two days later, saved on the backend; the timeline shows its pick-up and drop-off. */
    @Test
    fun aRentalCarIsSaved() {
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 4, withHotel = false)
        val screen = openLink("roadmapp://deeplink/addmanual/rentalcar", AddRentalCarActivity::class.java)
        val root = screen.window.decorView
        pickPlace(root, R.string.PickUpLocation, R.string.SearchLocation, "Airport Car Rental")
        pickDate(root, root.context.getString(R.string.PickUpTime), day, LocalTime(9, 0))
        pickDate(root, root.context.getString(R.string.ReturnTime), day.plusDays(2), LocalTime(10, 0))
        tapText(root, root.context.getString(R.string.add_to_timeline))
        assertEquals("Airport Car Rental", saved("09:00", "10:00", nights = 2).getAsJsonObject("data").get("carVendorName").asString)
        val shown = shownTexts(timelineAfterSave(screen, "Car drop-off at").window.decorView)
        assertTrue(shown.toString(), listOf("Car pick-up at", "Car drop-off at").all { shown.getOrNull(shown.indexOf(it) + 1) == "Airport Car Rental" })
    }

    /** Job 17: a hotel found through the places search, two nights, saved on the backend; the timeline shows it across its nights. */
    @Test
    @Config(qualifiers = "h2000dp") // the whole trip on the timeline
    fun aHotelIsSaved() {
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 4, withHotel = false)
        val screen = openLink("roadmapp://deeplink/addmanual/hotel", AddHotelActivity::class.java)
        val root = screen.window.decorView
        pickPlace(root, R.string.YourHotel, R.string.ExampleHotelName, "Tivoli Avenida")
        pickDate(root, root.context.getString(R.string.CheckInTime), day, LocalTime(15, 0))
        pickDate(root, root.context.getString(R.string.check_out_time), day.plusDays(2), LocalTime(11, 0))
        tapText(root, root.context.getString(R.string.add_to_timeline))
        assertEquals("Tivoli Avenida", saved("15:00", "11:00", nights = 2).getAsJsonObject("data").get("name").asString)
        val shown = shownTexts(timelineAfterSave(screen, "Tivoli Avenida").window.decorView)
        val cards = listOf("Arriving at", "Staying at", "Departing from").map { shown.indexOf(it) }
        assertTrue(shown.toString(), cards.all { it >= 0 && shown[it + 1] == "Tivoli Avenida" } && cards == cards.sorted())
    }

    /** Job 20: a train between two stations found through the places search, with its ticket's class, car, seat and carrier, saved on the backend; the timeline shows its card, which opens the train with each ticket detail in its own row. */
    @Test
    fun aTrainIsSaved() {
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 4, withHotel = false)
        val screen = openLink("roadmapp://deeplink/addmanual/train", AddTrainActivity::class.java)
        val root = screen.window.decorView
        pickPlace(root, R.string.DepartureLocation, R.string.ExampleTrainLocation, "Santa Apolonia Station")
        pickPlace(root, R.string.ArrivalLocation, R.string.ExampleTrainLocation, "Campanha Station")
        pickDate(root, root.context.getString(R.string.DepartureTime), day, LocalTime(8, 0))
        pickDate(root, root.context.getString(R.string.ArrivalTime), day, LocalTime(11, 0))
        typeInto(root, "Example: Business, Economy", "Comfort")
        typeInto(root, root.context.getString(R.string.ExampleTrainCar), "12")
        typeInto(root, root.context.getString(R.string.ExampleTrainSeat), "42")
        typeInto(root, root.context.getString(R.string.ExampleTrainCarrier), "Vy")
        tapText(root, root.context.getString(R.string.add_to_timeline))
        val data = saved("08:00", "11:00").getAsJsonObject("data")
        assertEquals(listOf("Santa Apolonia Station", "Campanha Station"), listOf(data.get("departureStationName").asString, data.get("arrivalStationName").asString))
        val timeline = timelineAfterSave(screen, "Campanha Station")
        val shown = shownTexts(timeline.window.decorView)
        assertTrue(shown.toString(), shown.getOrNull(shown.indexOf("Train to") + 1) == "Campanha Station")
        val train = openFromCard(timeline, "Campanha Station", "Comfort", "12", "42", "Vy").window.decorView
        val rows = mapOf(R.id.classView to "Comfort", R.id.coachView to "12", R.id.seatView to "42", R.id.railCarrierView to "Vy")
        rows.forEach { (row, value) -> assertTrue(shownTexts(train).toString(), value in shownTexts(train.findViewById(row))) }
    }
}
