/*
 * Runs the profile screen in Robolectric against a stubbed backend that holds three places, and
 * opens the home-city location search by tapping its row. Each test signs in, builds the profile
 * activity and lets pending work finish before it taps anything. The search helper types into the
 * last shown search field. The backend's recorded requests are then filtered to count autocomplete
 * calls. The tests check which suggestions typed text brings up, how the picked place's city
 * reaches the profile and the backend's user, and when the recent searches show instead of
 * suggestions.
 */
package com.ixsatix.travel.mobileui.searchLocation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity
import com.ixsatix.travel.mobileui.userProfile.fieldValue
import com.ixsatix.travel.mobileui.userProfile.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.StubPlace
import travelstub.placesWorld

/**
 * Job 38: the location search, as the profile's home city opens it: typed text shows the places autocomplete's
 * suggestions, a pick goes back to the profile and is kept in the recent searches, which the search shows next time.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class SearchLocationFragmentTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own stub, which stop()
     * shuts down afterwards.
     */
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    private lateinit var profile: UserProfileActivity
    /**
     * A getter, so it is read again on each use and follows the profile assigned in start(); it
     * cannot be used before start() runs.
     */
    private val root get() = profile.window.decorView

    @Before
    fun start() {
        // Two names start with "Utr" and one does not, so the tests can check both matching and
        // exclusion. The second place's city (Doorn) differs from its name, which shows that the
        // profile keeps the city and not the place name.
        backend.placesWorld().places += listOf(
            StubPlace("c1", "Utrecht", 52.0907, 5.1214, listOf("locality", "political"), "Oudegracht", "1", "3511 AA", "Utrecht", "Netherlands", "NL"),
            StubPlace("c2", "Utrechtse Heuvelrug", 52.0300, 5.4000, listOf("locality", "political"), "Dorpsstraat", "2", "3941 JK", "Doorn", "Netherlands", "NL"),
            StubPlace("c3", "Rotterdam", 51.9225, 4.4792, listOf("locality", "political"), "Coolsingel", "40", "3011 AD", "Rotterdam", "Netherlands", "NL"),
        )
        // Sign-in comes first so the profile activity is built for a signed-in user.
        app = startSignedInThroughSaml(backend)
        profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        settle()
    }

    @After
    fun stop() = backend.stop()

    private val homeCity get() = app.getString(R.string.HomeCity)

    /** Types [text] into the search screen's field (the topmost search field shown). */
    private fun search(text: String) {
        // Walks the whole view tree depth-first and collects shown EditTexts that have the search
        // field's id, so hidden copies left in the tree are skipped; last() then throws if no such
        // field is shown.
        fun fields(v: View): List<EditText> = (if (v is EditText && v.id == R.id.searchTextView && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty())
        fields(root).last().setText(text)
        settle()
    }

    /**
     * Counts only the places autocomplete path, so sign-in and profile calls to the stub do not
     * change the count.
     */
    private fun autocompleteRequests() = backend.received.filter { it.path == "maps/api/place/autocomplete/json" }

    @Test
    fun typedTextShowsSuggestionsAndThePickIsKeptInTheRecentSearches() {
        tapRow(root, homeCity)
        search("Utr")
        waitForTexts(root, "Utrechtse Heuvelrug", "Doorn, Netherlands") // the places service's suggestions
        val shown = shownTexts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Utrecht", "Utrecht, Netherlands", "Utrechtse Heuvelrug", "Doorn, Netherlands")))
        assertFalse(shown.contains("Rotterdam"))
        // single() fails if typing made no request or more than one; the query must carry the
        // typed text and the cities type, with its parentheses percent-encoded.
        assertTrue(autocompleteRequests().single().query!!.contains("input=Utr&types=%28cities%29"))

        tapRow(root, "Utrechtse Heuvelrug")
        // back on the profile: the place's city is the home city, and the backend holds it
        waitFor("the home city shown") { fieldValue(root, homeCity).isNotEmpty() }
        assertEquals("Doorn", fieldValue(root, homeCity))
        // The backend gets the home city asynchronously, so the test polls until the only user's
        // home location is set.
        waitFor("the home city on the backend") { backend.users.values.single().homeLocation != null }
        assertEquals("Doorn", backend.users.values.single().homeLocation?.get("cityName")?.asString)

        // the search opened again lists the pick before anything is typed
        tapRow(root, homeCity)
        waitForTexts(root, "Utrechtse Heuvelrug", "Doorn, Netherlands") // the recent searches, from the store
        val recent = shownTexts(root)
        assertTrue(recent.toString(), recent.containsAll(listOf("Utrechtse Heuvelrug", "Doorn, Netherlands")))
        // Still one request in all: the reopened search shows stored recent searches without
        // calling autocomplete.
        assertEquals(1, autocompleteRequests().size)
    }

    @Test
    fun fewerThanThreeLettersAskNothingAndAnEmptyFieldShowsTheRecentSearches() {
        tapRow(root, homeCity)
        search("Utr")
        tapRow(root, "Utrecht")
        tapRow(root, homeCity)
        waitForTexts(root, "Utrecht, Netherlands") // the recent searches
        // Two letters are too few to query: the recent list hides, yet the request count below
        // stays at the one from "Utr".
        search("Ro")
        waitFor("the recent searches hidden") { "Utrecht, Netherlands" !in shownTexts(root) }
        assertFalse(shownTexts(root).contains("Utrecht, Netherlands"))
        assertEquals(1, autocompleteRequests().size)
        // Clearing the field brings the recent searches back without any new request.
        search("")
        waitForTexts(root, "Utrecht, Netherlands")
        assertTrue(shownTexts(root).contains("Utrecht, Netherlands"))
    }
}
