/*
 * Tests the itinerary share screen against a BackendStub. Items are written straight into the
 * signed-in user's trip items, and the timeline is opened so it syncs them; its share button then
 * starts the share screen, which is built from the recorded intent. Selecting rows enables the
 * share button. A share makes the stub record a token with the selected ids, and the screen then
 * starts a chooser that wraps an ACTION_SEND of a link built from that token. The tests cover the
 * listed rows, the empty-state message, a refused share and a share after the screen has been in
 * the background.
 */
package com.ixsatix.travel.mobileui.fenvovio

import android.content.Intent
import android.view.View
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.shareSurvey

/** Job 33: the timeline's share button lists the coming year's flights, hotels and trains; the selected ones are shared as the link the backend makes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FenvoVioActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    /**
     * The signed-in user whose tripItems the helpers write into, set in start() after startApp.
     */
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        app = startApp(backend)
        user = signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    /** A booked item of the user on the backend, [inDays] days from today, of the backend's [type] with its [data]. */
    private fun item(id: String, type: String, inDays: Int, data: String) {
        // Dates count from today. With inDays = 10, the item starts at 09:00 UTC ten days from now
        // and ends at 11:00 the next day, and the original times repeat these.
        val day = LocalDate.now().plusDays(inDays)
        // Stored under its id, so writing the same id again replaces the item.
        user.tripItems[id] = JsonParser.parseString(
            """{"id":"$id","type":"$type","dateTimeStart":"${day}T09:00:00+0000","dateTimeEnd":"${day.plusDays(1)}T11:00:00+0000",
               "originalDateTimeStart":"${day}T09:00:00+0000","originalDateTimeEnd":"${day.plusDays(1)}T11:00:00+0000",
               "startLocation":{"latitude":52.31,"longitude":4.76},"endLocation":{"latitude":38.77,"longitude":-9.13},
               "isPassive":false,"isRemovable":true,"data":$data}""").asJsonObject
    }

    /**
     * Amsterdam to Lisbon. The screen labels the arrival with the airport's name and code,
     * "Humberto Delgado (LIS)".
     */
    private fun flight(id: String, inDays: Int) = item(id, "flight", inDays,
        """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
           "departureStatus":"scheduled","arrivalStatus":"scheduled","airlines":[{"iataCode":"XY","name":"Example Air"}],
           "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}]}""")

    private fun hotel(id: String, inDays: Int) = item(id, "hotel", inDays, """{"name":"Hotel Tejo","city":"Lisbon"}""")

    private fun train(id: String, inDays: Int) = item(id, "train", inDays,
        """{"trainNumber":"AP133","carrierName":"CP","departureStationName":"Lisboa Oriente","arrivalStationName":"Porto Campanha"}""")

    /** Opens the timeline (which syncs the trips), taps its share button and returns the share screen's controller once it shows [showing]. */
    private fun openShare(vararg showing: String): ActivityController<FenvoVioActivity> {
        val timeline = openTimelineFromLauncher()
        val hits = ArrayList<View>()
        // The share button is found by its content description rather than its text. Several views
        // may match, so the single shown one is tapped.
        timeline.window.decorView.findViewsWithText(hits, app.getString(R.string.ShareYourItinerary), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        hits.single { it.isShown }.performClick()
        val opened = shadowOf(timeline).nextStartedActivity
        assertEquals(FenvoVioActivity::class.java.name, opened.component?.className)
        // Returns the controller rather than the activity, so a test can drive the screen's
        // lifecycle afterwards.
        return Robolectric.buildActivity(FenvoVioActivity::class.java, opened).setup().also { waitForTexts(it.get().window.decorView, *showing) }
    }

    private fun shareButton(screen: FenvoVioActivity) = screen.findViewById<View>(R.id.buttonView)

    @Test
    fun theSelectedItemsAreSharedAsTheBackendsLink() {
        // All three items are ten days out, inside the coming year.
        flight("flight-1", 10)
        hotel("hotel-1", 10)
        train("train-1", 10)
        val screen = openShare("Humberto Delgado (LIS)", "Hotel Tejo").get()
        val shown = shownTexts(screen.findViewById(R.id.recyclerView))
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.FlightTo), "Humberto Delgado (LIS)", app.getString(R.string.StayAt), "Hotel Tejo",
            app.getString(R.string.TrainTo), "Porto Campanha")))
        // Nothing is selected yet, so sharing is disabled.
        assertFalse(shareButton(screen).isEnabled)

        tapText(screen.window.decorView, "Hotel Tejo")
        tapText(screen.window.decorView, "Porto Campanha")
        // Two rows are selected, the hotel and the train, which leaves the flight out.
        assertTrue(shareButton(screen).isEnabled)
        shareButton(screen).performClick()
        // peek leaves the chooser in the queue, so nextStartedActivity below still gets it.
        waitFor("the share sheet") { shadowOf(screen).peekNextStartedActivity() != null }

        // The stub holds one share, made of its token and the ids sent; single() fails if there
        // were two.
        val (token, ids) = backend.shareSurvey().shares.entries.single()
        assertEquals(setOf("hotel-1", "train-1"), ids.toSet())
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.ShareYourItinerary), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text is a link that ends in the token the stub recorded.
        assertEquals("https://fenvovio.travelapi.example/itinerary/$token", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Only flights, hotels, trains and rides within the coming year can be shared: with nothing else, the screen says so. */
    @Test
    fun withNothingShareableInTheComingYearTheScreenSaysSo() {
        // An event is not a shareable type, and a hotel 400 days out lies past the coming year, so
        // neither is listed.
        item("meeting-1", "event", 5, """{"title":"Quarterly review","isAllDay":false}""")
        hotel("hotel-far", 400)
        val screen = openShare(app.getString(R.string.NoTripsToShare)).get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noTripsToShareTextView).visibility)
        // The content container shows the message and no other text.
        assertEquals(listOf(app.getString(R.string.NoTripsToShare)), shownTexts(screen.findViewById(R.id.contentContainerLayout)))
    }

    /** A share the backend refuses (the item is gone there) opens no share sheet. */
    @Test
    fun aRefusedShareOpensNoShareSheet() {
        hotel("hotel-1", 10)
        val screen = openShare().get()
        // Removed after the screen listed it, so the stub refuses a share of hotel-1.
        user.tripItems.remove("hotel-1")
        tapText(screen.window.decorView, "Hotel Tejo")
        shareButton(screen).performClick()
        // Lets the refused request finish before the checks.
        settle()
        assertTrue(backend.shareSurvey().shares.isEmpty())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Back on the share screen after the app was in the background, a share still reaches the backend and opens the share sheet. */
    @Test
    fun backFromTheBackgroundTheScreenStillShares() {
        hotel("hotel-1", 10)
        val controller = openShare("Hotel Tejo")
        val screen = controller.get()
        tapText(screen.window.decorView, "Hotel Tejo")
        shareButton(screen).performClick()
        // nextStartedActivity removes each intent it returns, so the later wait can only be met by
        // a new chooser.
        waitFor("the share sheet") { shadowOf(screen).nextStartedActivity?.action == Intent.ACTION_CHOOSER }

        // Sends the same activity instance to the background and back through its lifecycle.
        controller.pause().stop()
        controller.restart().start().resume()
        shareButton(screen).performClick()
        waitFor("the share sheet after the return") { shadowOf(screen).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        // One share per tap, and the stub recorded both.
        assertEquals(2, backend.shareSurvey().shares.size)
    }
}
