/*
 * Opens two web screens under Robolectric and checks what their WebView loads: the travel policy
 * from a bundled asset at an anchor, and an airline's check-in page reached from a flight card on
 * the timeline. The flight test seeds the stub's single user with a trip and a flight whose
 * check-in window is open now. It then taps the card and its action, builds the screen from the
 * started intent, and checks the loaded URL and the copy rows listing the flight number and
 * booking reference.
 */
package com.ixsatix.travel.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.trip
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.settle
import testing.startSignedInThroughSaml
import testing.tapText
import travelstub.BackendStub

/** Job 59: the travel policy that its deep link opens, and the airline's check-in page that a flight's check-in card opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TravelWebPagesTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun travelPolicyShowsTheBundledPolicyAtItsAnchor() {
        // the roadmapp://deeplink/travelpolicy?anchor=hotels link's factory (this brand's menu has no travel policy row)
        val opened = TravelPolicyActivity.newInstance(app, Bundle().apply { putString("anchor", "hotels") })
        val policy = Robolectric.buildActivity(TravelPolicyActivity::class.java, opened).setup().get()
        settle()
        // The anchor from the bundle becomes the URL fragment of the index-en page, which is
        // loaded from the app's assets.
        assertEquals("file:///android_asset/travelpolicy_html/index-en.html#hotels", shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun checkInOpensTheAirlinesPageWithTheBookingToCopy() {
        // a flight leaving in three hours, its airline's online check-in open
        val departure = DateTime.now(DateTimeZone.UTC).plusHours(3)
        val day = departure.toLocalDate()
        // Times are formatted with a numeric zone offset such as +0000, as the airline's
        // availability window needs.
        val time = { t: DateTime -> t.toString("yyyy-MM-dd'T'HH:mm:ssZ") }
        // availableFrom is 24 hours and availableTo 1 hour before departure, so with departure
        // three hours away the window is open now. For example, when leaving at 15:00 the window
        // runs from 15:00 the day before to 14:00.
        backend.users.values.single().apply {
            trip("trip-1", "Lisbon offsite", from = day, days = 2)
            // The arrival day offset is computed rather than assumed: Days.daysBetween gives 1
            // when departure plus two hours passes midnight (leaving 23:00, arriving 01:00) and 0
            // otherwise.
            item("flight-1", "flight", 0 to departure.toString("HH:mm"), Days.daysBetween(day, departure.plusHours(2).toLocalDate()).days to departure.plusHours(2).toString("HH:mm"),
                """{"airlineCode":"XA","flightNumber":"123","reference":"ABC123","departureAirportCode":"AMS","arrivalAirportCode":"LIS","departureStatus":"scheduled","arrivalStatus":"scheduled",
                   "airlines":[{"iataCode":"XA","name":"Example Air","url":"https://checkin.example-air.com/","availableFrom":"${time(departure.minusHours(24))}","availableTo":"${time(departure.minusHours(1))}"}],
                   "airports":[{"iataCode":"AMS","name":"Schiphol"},{"iataCode":"LIS","name":"Humberto Delgado"}]}""", from = day)
        }
        // the flight's check-in card: opened, then its action
        val timeline = openTimelineFromLauncher()
        tapText(timeline.window.decorView, "Online check-in is available now")
        tapText(timeline.window.decorView, "Check in now")
        // The started intent is taken from the app's shadow and checked to target
        // CheckInOnlineActivity before that activity is built from it.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CheckInOnlineActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(CheckInOnlineActivity::class.java, opened).setup().get()
        settle()
        assertEquals("https://checkin.example-air.com/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // the booking codes to copy into the airline's form
        val codes = page.findViewById<ViewGroup>(R.id.copyPasteContainer)
        // The rows come in order, flight number "123" first and then reference "ABC123". The
        // airline code "XA" is not among them.
        assertEquals(listOf("123", "ABC123"), (0 until codes.childCount).map { codes.getChildAt(it).findViewById<TextView>(R.id.detailText).text.toString() })
    }
}
