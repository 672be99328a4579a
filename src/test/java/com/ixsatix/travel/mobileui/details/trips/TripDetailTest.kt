/*
 * Tests the trip screens end to end under Robolectric against a BackendStub: each test books items
 * with booked(), opens the trip from its timeline card, then reads what the screen shows or what
 * the stub stored. Robolectric only records the activities the app starts, so each test takes the
 * started intent and builds the next screen from it, and a picked result is handed back with
 * receiveResult. Saves reach the stub asynchronously, so the tests poll with waitFor before
 * asserting on the stored JSON. startApp runs before every test and the stub is stopped after it.
 */
package com.ixsatix.travel.mobileui.details.trips

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.day0
import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.openFromCard
import com.ixsatix.travel.mobileui.details.settleScreen
import com.ixsatix.travel.mobileui.details.trip
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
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
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.CountryRisk
import travelstub.countryRisks

/** Jobs 22, 23: the trip card opens the trip overview with its risk cards; its edit renames the trip, and its end picked in the item selector moves another trip's item in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h4000dp")
class TripDetailTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh stub; start() hands it
     * to the app and stop() shuts it down afterwards.
     */
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Signs a user in and gives them trip-1 with a flight on day 0 (08:00 to 10:30, Amsterdam to
     * Lisbon) and a meeting on day 2 (14:00 to 15:00). Each `n to "hh:mm"` pair is a day offset
     * from day0 and a time. It returns the user, so a test can add more through apply.
     */
    private fun booked() = signedInUser(backend).apply {
        trip("trip-1", "Lisbon offsite")
        // The arrival airport carries countryCode PT, the code the first test keys its risk entry
        // by, and its city is the "Lisbon" the risk card is expected to show.
        item("flight-1", "flight", 0 to "08:00", 0 to "10:30", """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
            "departureStatus":"scheduled","arrivalStatus":"scheduled","airlines":[{"iataCode":"XY","name":"Example Air"}],"airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam","countryCode":"NL"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon","countryCode":"PT"}]}""")
        item("meeting-1", "event", 2 to "14:00", 2 to "15:00", """{"title":"Quarterly review","isAllDay":false}""")
    }

    @Test
    fun theTripCardOpensTheTripOverview() {
        booked()
        // Registered before the screen opens, so the stub's risk service has an answer for PT when
        // the overview asks.
        backend.countryRisks()["PT"] = CountryRisk("Low", "#00A000", "Mind the steep streets.")
        val screen = openFromCard(openTimelineFromLauncher("Lisbon offsite"), "Lisbon offsite", "Lisbon offsite", day0.plusDays(2).dayOfMonth.toString(), "Low")
        assertTrue(screen is TripDetailActivity)
        val shown = shownTexts(screen.window.decorView)
        // the trip's name and its days with items (the flight's and the meeting's), under their month
        assertTrue(shown.toString(), "Lisbon offsite" in shown)
        // Keeps only the strings that parse as integers, which are the day numbers, in screen
        // order. With day0 on the 3rd this expects ["3", "5"], so no other shown text may be a
        // bare number.
        assertEquals(listOf(day0.dayOfMonth, day0.plusDays(2).dayOfMonth).map { it.toString() }, shown.filter { it.toIntOrNull() != null })
        // the risk card of its destination (the flight's arrival, Lisbon PT) from the risk service
        val cards = shownTexts(screen.findViewById(R.id.evveNexRecyclerView))
        assertTrue(cards.toString(), cards.containsAll(listOf("Lisbon", "Low")))
    }

    @Test
    fun theEditRenamesTheTripOnTheBackend() {
        booked()
        val detail = openFromCard(openTimelineFromLauncher("Lisbon offsite"), "Lisbon offsite", "Lisbon offsite")
        detail.findViewById<View>(R.id.moreButton).performClick()
        // Checks the activity's queue first and then the application's, since either context may
        // have started the edit screen.
        val next = shadowOf(detail).nextStartedActivity ?: shadowOf(detail.application).nextStartedActivity
        assertEquals(TripEditActivity::class.java.name, next.component!!.className)
        // The edit screen is built from the recorded intent, and the test waits until it has
        // loaded the current name.
        val edit = Robolectric.buildActivity(TripEditActivity::class.java, next).setup().get().also { waitForTexts(it.window.decorView, "Lisbon offsite") }
        assertTrue(shownTexts(edit.window.decorView).toString(), "Lisbon offsite" in shownTexts(edit.window.decorView))
        edit.findViewById<EditText>(R.id.tripNameEditText).setText("Lisbon and Porto")
        edit.findViewById<View>(R.id.buttonView).performClick()
        // The save is asynchronous: the loop polls the stored trip until its name changes, and the
        // next line pins the exact new value. single() fails unless the stub holds exactly one
        // user.
        waitFor("the trip renamed on the backend") { backend.users.values.single().trips["trip-1"]!!.get("name").asString != "Lisbon offsite" }
        assertEquals("Lisbon and Porto", backend.users.values.single().trips["trip-1"]!!.get("name").asString)
    }

    /** The trip's end moved through the date picker to another trip's day, its train picked in the item selector: the train is now this trip's last item. */
    @Test
    fun theEndPickedInTheSelectorMovesAnotherTripsItemIntoTheTrip() {
        // Adds trip-2, which starts on day 5 and lasts three days, and a train on day 5 inside it,
        // so the train lies after trip-1's last item on day 2.
        booked().apply {
            trip("trip-2", "Porto visit", from = day0.plusDays(5), days = 3)
            item("train-1", "train", 5 to "09:00", 5 to "11:00", """{"trainNumber":"AP133","carrierName":"CP","departureStationName":"Lisboa Oriente","arrivalStationName":"Porto Campanha"}""")
        }
        val detail = openFromCard(openTimelineFromLauncher("Lisbon offsite"), "Lisbon offsite", "Lisbon offsite")
        detail.findViewById<View>(R.id.moreButton).performClick()
        val edit = Robolectric.buildActivity(TripEditActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get().also { waitForTexts(it.window.decorView, "Lisbon offsite") }
        // Opens a date picker; the next statement sets it to day 5 and presses its positive
        // button.
        edit.findViewById<View>(R.id.tripEndView).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day0.plusDays(5).year, day0.plusDays(5).monthOfYear - 1, day0.plusDays(5).dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // DatePickerDialog counts months from 0 and Joda's monthOfYear counts from 1, hence the
        // minus one above. Settling lets the new end date reach the screen before the end item is
        // chosen.
        settleScreen()
        edit.findViewById<View>(R.id.endTripItemView).performClick()
        // The selector is started for a result, and its intent is used both to build the selector
        // and to match the result handed back.
        val pick = shadowOf(edit).nextStartedActivityForResult
        val selector = Robolectric.buildActivity(TripItemSelectorActivity::class.java, pick.intent).setup().get()
        val list = selector.findViewById<RecyclerView>(R.id.tripItemsRecyclerView)
        // The selector loads its items asynchronously; the wait ends once the train's arrival
        // station is among them.
        waitFor("the selector's items") { "Porto Campanha" in shownTexts(list).joinToString() }
        assertTrue(shownTexts(list).toString(), "Porto Campanha" in shownTexts(list).joinToString())
        // Taps the first row; the endTimelineItemId check below confirms that it was the train.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric does not pass results between activities it built separately, so the
        // selector's result code and intent are delivered to the edit screen by hand.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        settleScreen()
        edit.findViewById<View>(R.id.buttonView).performClick()
        // Waits until the stored trip has an end item, since the save is asynchronous.
        waitFor("the trip saved on the backend") { backend.users.values.single().trips["trip-1"]!!.has("endTimelineItemId") }
        val saved = backend.users.values.single().trips["trip-1"]!!
        assertEquals("train-1", saved.get("endTimelineItemId").asString)
        // the pick for the end leaves the start item as it was
        assertEquals("flight-1", saved.get("startTimelineItemId")?.takeIf { !it.isJsonNull }?.asString)
        // Compared by prefix, so only the leading date part has to match day 5.
        assertTrue(saved.toString(), saved.get("endDate").asString.startsWith(day0.plusDays(5).toString()))
        // the timeline's trip now lists the train's day
        val shown = shownTexts(openFromCard(openTimelineFromLauncher("Lisbon offsite"), "Lisbon offsite", "Lisbon offsite", day0.plusDays(5).dayOfMonth.toString()).window.decorView)
        // Days 0, 2 and 5 in order: the flight, the meeting and the train that moved in.
        assertEquals(listOf(0, 2, 5).map { day0.plusDays(it).dayOfMonth.toString() }, shown.filter { it.toIntOrNull() != null })
    }
}
