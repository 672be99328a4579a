/*
 * Robolectric tests for the risk and safety screen, opened from a deep link, from a trip detail
 * card and from its own place search. Setup starts the app, signs in a user and seeds the backend
 * stub with two country risks: FR, which has an entry rule for NL citizens, and PT, which has
 * none. Every path ends in screenOf, which builds the screen from the intent the app started and
 * waits for the expected texts. open reaches screenOf from a deep link, while follow first runs
 * the handler the card starts. requests() keeps only the calls the stub received for the risk
 * service's host, so the tests can check which queries the screen sent.
 */
package com.ixsatix.travel.mobileui.bravivan

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import testing.openDeepLink
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.CountryRisk
import travelstub.StubPlace
import travelstub.countryRisks
import travelstub.placesWorld

/** Job 48: risk and safety for a destination, by the traveller's citizenship, from a link and from the trip detail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RiskAndSafetyActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        app = startApp(backend)
        // The signed-in user is kept so the trip test can add trips and items to it directly.
        user = signedInUser(backend)
        // The FR entry rule is keyed by NL, so it only shows once the NL citizenship has been
        // picked; PT has no rules to show.
        backend.countryRisks()["FR"] = CountryRisk("Medium", "#FFA500", "Strikes may stop trains.", mapOf("NL" to "No visa needed for 90 days."))
        backend.countryRisks()["PT"] = CountryRisk("Low", "#00A000", "Mind the steep streets.")
    }

    @After
    fun stop() = backend.stop()

    /** Sends [link] as the system does and opens the risk screen the app starts for it, once it shows [showing]. */
    private fun open(link: String, vararg showing: String): RiskAndSafetyActivity =
        screenOf(openDeepLink(app, link).single { it.component?.className == RiskAndSafetyActivity::class.java.name }, *showing)

    /** Runs the link handler that the card's [intent] starts and opens the risk screen it starts, once it shows [showing]. */
    private fun follow(intent: Intent, vararg showing: String): RiskAndSafetyActivity {
        // The handler's class comes from the intent's component name, so the test runs whatever
        // activity the card targets.
        val handler = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        settle()
        // generateSequence stops at the first null; the elvis drains the handler's queue before
        // the app's, so every intent started by either one is collected.
        val started = generateSequence { shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.toList()
        return screenOf(started.single { it.component?.className == RiskAndSafetyActivity::class.java.name }, *showing)
    }

    private fun screenOf(intent: Intent, vararg showing: String) =
        Robolectric.buildActivity(RiskAndSafetyActivity::class.java, intent).setup().get().also { waitForTexts(it.window.decorView, *showing) }

    /**
     * Only requests sent to the risk service's host are kept, so other backend traffic cannot
     * affect the query checks.
     */
    private fun requests() = backend.received.filter { it.host == "riskandsafety.travelapi.example" }

    @Test
    fun theLinkShowsTheDestinationsRiskAndTheCitizenshipPickedAddsItsEntryRules() {
        // The link names both the destination (Paris, FR) and the departure (Amsterdam, NL).
        val screen = open("roadmapp://deeplink/riskandsafety?countryId=FR&cityName=Paris&departureCountryId=NL&departureCityName=Amsterdam",
            "Risk level: Medium", "Select your citizenship")
        assertEquals("Amsterdam, NL", screen.findViewById<TextView>(R.id.departureTextView).text.toString())
        val shown = shownTexts(screen.findViewById(R.id.buildingBlockRecyclerView))
        assertTrue(shown.toString(), shown.containsAll(listOf("Paris, FR", "Risk level: Medium", "Strikes may stop trains.", "Travelling from NL", "Select your citizenship")))

        tapText(screen.findViewById(R.id.buildingBlockRecyclerView), "Select your citizenship")
        // The picker is started for a result, so the chosen country has to come back through
        // receiveResult further down.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CountrySearchActivity::class.java.name, pick.intent.component?.className)
        val picker = Robolectric.buildActivity(CountrySearchActivity::class.java, pick.intent).setup().get().also { settle() }
        // Typing "Nether" narrows the country list so that "Netherlands" can be tapped.
        picker.findViewById<EditText>(R.id.searchField).setText("Nether")
        settle()
        tapText(picker.window.decorView, "Netherlands")
        // Robolectric does not pass the picker's result to the separately built screen, so its
        // result code and intent are delivered by hand.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForTexts(screen.findViewById(R.id.buildingBlockRecyclerView), "No visa needed for 90 days.")
        val withEntry = shownTexts(screen.findViewById(R.id.buildingBlockRecyclerView))
        // After the pick, the entry rule appears and the citizenship prompt goes away.
        assertTrue(withEntry.toString(), "No visa needed for 90 days." in withEntry && "Select your citizenship" !in withEntry)
        // last() is used because picking the citizenship sends a new request, and that request
        // carries citizenship=NL.
        assertTrue(requests().last().query!!.contains("citizenship=NL"))
    }

    @Test
    fun theTripDetailsRiskCardOpensItsDestination() {
        // The trip starts ten days from now, so it is a future trip relative to the test's run.
        val start = LocalDate.now().plusDays(10)
        user.trips["trip-1"] = JsonParser.parseString(
            """{"id":"trip-1","name":"Lisbon offsite","startDate":"${start}T00:00:00+0000","endDate":"${start.plusDays(2)}T23:00:00+0000"}""").asJsonObject
        // The hotel's countryCode PT ties the trip to the seeded PT risk, and its city supplies
        // "Lisbon".
        user.tripItems["hotel-1"] = JsonParser.parseString(
            """{"id":"hotel-1","type":"hotel","dateTimeStart":"${start}T15:00:00+0000","dateTimeEnd":"${start.plusDays(2)}T11:00:00+0000",
               "startLocation":{"latitude":38.71,"longitude":-9.14},"endLocation":{"latitude":38.71,"longitude":-9.14},
               "isPassive":false,"isRemovable":true,"data":{"name":"Hotel Tejo","addressLine1":"Rua do Tejo 1","city":"Lisbon","countryCode":"PT"}}""").asJsonObject
        val timeline = openTimelineFromLauncher()
        tapText(timeline.window.decorView, "Lisbon offsite")
        val detail = Robolectric.buildActivity(TripDetailActivity::class.java, shadowOf(timeline).nextStartedActivity).setup().get()
            .also { waitForTexts(it.findViewById(R.id.evveNexRecyclerView), "Lisbon", "Low") }
        val cards = detail.findViewById<android.view.View>(R.id.evveNexRecyclerView)
        assertTrue(shownTexts(cards).toString(), shownTexts(cards).containsAll(listOf("Lisbon", "Low")))

        // The click starts its intent on the application, which is why the next line reads the
        // app's queue.
        cards.findViewById<android.view.View>(R.id.deeplinkView).performClick() // the card's "learn more"
        settle()
        val screen = follow(shadowOf(app).nextStartedActivity, "Risk level: Low")
        val shown = shownTexts(screen.findViewById(R.id.buildingBlockRecyclerView))
        assertTrue(shown.toString(), shown.containsAll(listOf("Lisbon, PT", "Risk level: Low", "Mind the steep streets.")))
    }

    @Test
    fun aDestinationPickedFromThePlaceSuggestionsShowsItsRisk() {
        // Both places match "Par", so the suggestion list has two entries to check.
        backend.placesWorld().places += listOf(
            StubPlace("paris", "Paris", 48.8566, 2.3522, listOf("locality", "political"), "Rue de Rivoli", "1", "75001", "Paris", "France", "FR"),
            StubPlace("parma", "Parma", 44.8015, 10.3279, listOf("locality", "political"), "Via Repubblica", "2", "43121", "Parma", "Italy", "IT"),
        )
        val screen = open("roadmapp://deeplink/riskandsafety?countryId=FR")
        val destination = screen.binding.searchInput
        destination.requestFocus()
        destination.setText("Par")
        // The adapter fills only after the typed text has been filtered against the places stub,
        // so its count is polled.
        waitFor("the place suggestions") { (destination.adapter?.count ?: 0) > 0 }
        // the suggestions' dropdown: the platform shows it on the filter's result in a visible window, which Robolectric's window never reports
        destination.showDropDown()
        settle()
        // The popup is private to the text view, so it is read by reflection to reach its list.
        val list = ReflectionHelpers.getField<ListPopupWindow>(destination, "mPopup").listView!!
        // Each suggestion shows two lines, the name and then the name with its country.
        assertEquals(listOf("Paris", "Paris, France", "Parma", "Parma, Italy"), shownTexts(list))
        // Position 0 is Paris, so the FR risk is expected.
        list.performItemClick(list.getChildAt(0), 0, 0) // the first suggestion tapped
        waitForTexts(screen.findViewById(R.id.buildingBlockRecyclerView), "Risk level: Medium")
        val shown = shownTexts(screen.findViewById(R.id.buildingBlockRecyclerView))
        assertTrue(shown.toString(), shown.containsAll(listOf("Paris, FR", "Risk level: Medium", "Strikes may stop trains.")))
        // single() also shows that opening the link without a city sent no request; only the pick
        // did.
        assertTrue(requests().single().query!!.contains("countryId=FR"))
    }

    @Test
    fun aLinkWithoutACityShowsTheIntroductionAndAsksNothing() {
        // Without cityName the screen shows its introduction instead of a risk.
        val screen = open("roadmapp://deeplink/riskandsafety?countryId=FR", app.getString(R.string.RiskAndSafetyInformationTitle))
        val shown = shownTexts(screen.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.RiskAndSafetyInformationTitle) in shown)
        assertTrue(requests().isEmpty())
    }

    @Test
    fun aDestinationTheServiceDoesNotKnowShowsThatNoDataIsAvailable() {
        // PE has no seeded risk, so the stub has no data for it.
        open("roadmapp://deeplink/riskandsafety?countryId=PE&cityName=Lima")
        waitFor("the no-data dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.DataNotAvailable), shadowOf(dialog).title)
        // The lookup is still sent, and the dialog comes from its empty answer.
        assertTrue(requests().single().query!!.contains("countryId=PE"))
    }
}
