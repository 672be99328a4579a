package com.ixsatix.travel.mobileui.addManual

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openLink
import testing.openTimelineFromLauncher
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapRow
import testing.tapText
import testing.typeInto
import travelstub.BackendStub
import travelstub.knownPlace

/** Job 17: a hotel found through the places search, its dates picked and saved to the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddHotelTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private lateinit var screen: AddHotelActivity

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
        backend.knownPlace("p-tejo", "Hotel Tejo", "Rua do Tejo 1, Lisbon", 38.71, -9.14, "Europe/Lisbon", "lodging")
        screen = openLink("roadmapp://deeplink/addmanual/hotel", AddHotelActivity::class.java)
    }

    @After
    fun stop() = backend.stop()

    private val root get() = screen.window.decorView

    @Test
    @Config(qualifiers = "h2000dp")
    fun aHotelFoundBySearchIsSavedAndShowsOnItsNights() {
        tapRow(root, screen.getString(R.string.YourHotel))
        typeInto(root, screen.getString(R.string.ExampleHotelName), "tejo")
        println("SUGGEST " + shownTexts(root))
        println("RECEIVED " + backend.received.joinToString("\n"))
        tapText(root, "Hotel Tejo")
        val day = LocalDate.now().plusDays(10)
        pickDate(root, screen.getString(R.string.CheckInTime), day, LocalTime(15, 0))
        pickDate(root, screen.getString(R.string.check_out_time), day.plusDays(2), LocalTime(11, 0))
        println("FORM " + shownTexts(root))
        tapText(root, screen.getString(R.string.add_to_timeline))
        settle()
        println("ITEMS " + user.tripItems)
        assertEquals(1, user.tripItems.size)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        val cards = listOf("Arriving at", "Staying at", "Departing from").map { shown.indexOf(it) }
        assertTrue(shown.toString(), cards.all { it >= 0 && shown[it + 1] == "Hotel Tejo" })
    }

    /** The form's checks: a hotel is required, and the check-out may not come before the check-in. */
    @Test
    fun aHotelIsRefusedWithoutAHotelOrWithCheckOutBeforeCheckIn() {
        tapText(root, screen.getString(R.string.add_to_timeline))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.FillInAllFields) in shownTexts(root))

        tapRow(root, screen.getString(R.string.YourHotel))
        typeInto(root, screen.getString(R.string.ExampleHotelName), "tejo")
        tapText(root, "Hotel Tejo")
        val day = LocalDate.now().plusDays(10)
        pickDate(root, screen.getString(R.string.CheckInTime), day, LocalTime(15, 0))
        pickDate(root, screen.getString(R.string.check_out_time), day.minusDays(1), LocalTime(11, 0))
        tapText(root, screen.getString(R.string.add_to_timeline))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.CheckOutTimeBeforeCheckInTime) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }
}
