package com.ixsatix.travel.mobileui.details.trips

import android.view.View
import android.widget.EditText
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.day0
import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.openFromCard
import com.ixsatix.travel.mobileui.details.settleScreen
import com.ixsatix.travel.mobileui.details.trip
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.yariksoffice.lingver.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.FakeAndroidKeyStore
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import travelstub.BackendStub

/** Jobs 22, 23: the trip card opens the trip overview (its risk cards are not done); its edit renames the trip on the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h4000dp")
class TripDetailTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        Lingver::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.setProperty("travel.backend.url", backend.start())
    }

    @After
    fun stop() = backend.stop()

    private fun booked() = signedInUser(backend).apply {
        trip("trip-1", "Lisbon offsite")
        item("flight-1", "flight", 0 to "08:00", 0 to "10:30", """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
            "departureStatus":"scheduled","arrivalStatus":"scheduled","airlines":[{"iataCode":"XY","name":"Example Air"}],"airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam","countryCode":"NL"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon","countryCode":"PT"}]}""")
        item("meeting-1", "event", 2 to "14:00", 2 to "15:00", """{"title":"Quarterly review","isAllDay":false}""")
    }

    @Test
    fun theTripCardOpensTheTripOverview() {
        booked()
        val screen = openFromCard(openTimelineFromLauncher(), "Lisbon offsite")
        assertTrue(screen is TripDetailActivity)
        val shown = shownTexts(screen.window.decorView)
        // the trip's name and its days with items (the flight's and the meeting's), under their month
        assertTrue(shown.toString(), "Lisbon offsite" in shown)
        assertEquals(listOf(day0.dayOfMonth, day0.plusDays(2).dayOfMonth).map { it.toString() }, shown.filter { it.toIntOrNull() != null })
    }

    @Test
    fun theEditRenamesTheTripOnTheBackend() {
        booked()
        val detail = openFromCard(openTimelineFromLauncher(), "Lisbon offsite")
        detail.findViewById<View>(R.id.moreButton).performClick()
        val next = shadowOf(detail).nextStartedActivity ?: shadowOf(detail.application).nextStartedActivity
        assertEquals(TripEditActivity::class.java.name, next.component!!.className)
        val edit = Robolectric.buildActivity(TripEditActivity::class.java, next).setup().get().also { settleScreen() }
        assertTrue(shownTexts(edit.window.decorView).toString(), "Lisbon offsite" in shownTexts(edit.window.decorView))
        edit.findViewById<EditText>(R.id.tripNameEditText).setText("Lisbon and Porto")
        edit.findViewById<View>(R.id.buttonView).performClick()
        settleScreen()
        assertEquals("Lisbon and Porto", backend.users.values.single().trips["trip-1"]!!.get("name").asString)
    }
}
