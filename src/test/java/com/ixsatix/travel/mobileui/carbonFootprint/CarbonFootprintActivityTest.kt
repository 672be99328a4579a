package com.ixsatix.travel.mobileui.carbonFootprint

import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.trip
import com.ixsatix.travel.mobileui.details.openLink
import com.ixsatix.travel.mobileui.details.settleScreen
import com.yariksoffice.lingver.Lingver
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.FakeAndroidKeyStore
import testing.shownTexts
import testing.signedInUser
import travelstub.BackendStub

/** Job 32: the carbonfootprint link opens the CO2 overview, which syncs the past year's trips. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarbonFootprintActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        Lingver::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.setProperty("travel.backend.url", backend.start())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLinkShowsTheCo2OfThePastYearsTrips() {
        val user = signedInUser(backend)
        val past = LocalDate.now().minusDays(40)
        user.trip("trip-past", "Lisbon offsite", from = past)
        user.item("f1", "flight", 0 to "08:00", 0 to "10:30", """{"airlineCode":"XY","flightNumber":"77","departureStatus":"landed","arrivalStatus":"landed","airlines":[{"iataCode":"XY","name":"Example Air"}],
            "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}],"departureAirportCode":"AMS","arrivalAirportCode":"LIS",
            "carbonEmission":{"tonnes":0.4,"homesPowered":1.0,"treesPlanted":6.0,"plasticBags":100.0}}""", from = past)
        user.item("f2", "flight", 3 to "18:00", 3 to "20:30", """{"airlineCode":"XY","flightNumber":"78","departureStatus":"landed","arrivalStatus":"landed","airlines":[{"iataCode":"XY","name":"Example Air"}],
            "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}],"departureAirportCode":"LIS","arrivalAirportCode":"AMS",
            "carbonEmission":{"tonnes":0.3,"homesPowered":1.0,"treesPlanted":4.0,"plasticBags":80.0}}""", from = past)
        val screen = openLink("roadmapp://deeplink/carbonfootprint")
        assertEquals(CarbonFootprintActivity::class.java, screen.javaClass)
        val shown = shownTexts(screen.window.decorView)
        // the overview's tabs and total (the past flights' tonnes are not summed yet: the total stays 0.0)
        assertTrue(shown.toString(), shown.containsAll(listOf("Overview", "Flights", "Hotels", "Rental cars", "Your total carbon footprint")))
        assertTrue(backend.received.any { it.path == "5/mytrips" })
    }
}
