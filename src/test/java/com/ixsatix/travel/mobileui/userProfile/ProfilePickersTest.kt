/*
 * Exercises the profile screen's picker rows under Robolectric, with a user signed in through SAML
 * against a BackendStub. Each test taps a labelled row to open a picker and may narrow the list by
 * typing into the topmost search field. It then taps entries and reads the result back from the
 * row's field. For the multi-choice pickers it also checks the single stub user's stored
 * preferences JSON. The row, tap and field helpers are the internal ones from the user profile
 * test in this package. settle runs after every input so the next check sees the updated screen.
 */
package com.ixsatix.travel.mobileui.userProfile

import android.widget.EditText
import com.emburse.allianz.travel.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixsatix.travel.AppCustomization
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
import travelstub.contacts

/** Job 53: the profile's pickers (currency, diet, cuisines, office country): the search narrows the list, a pick returns to the profile and is saved. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class ProfilePickersTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    private lateinit var profile: UserProfileActivity
    /**
     * Read afresh on each use, because a test may replace profile with a newly built activity.
     */
    private val root get() = profile.window.decorView
    /**
     * single() fails unless the stub holds exactly one user; the JSON is read live, so it reflects
     * whatever the app last sent.
     */
    private val preferences get() = backend.users.values.single().preferences.asJsonObject

    @Before
    fun start() {
        // Sign-in comes first, so the profile activity is built for a signed-in user.
        app = startSignedInThroughSaml(backend)
        // setup() takes the activity through create, start and resume; settle then lets pending
        // work finish before a test starts.
        profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        settle()
    }

    @After
    fun stop() = backend.stop()

    /** Types [text] into the search field of the picker on top. */
    private fun search(text: String) {
        // Keeps only shown EditTexts with the search field id. isShown also needs every ancestor
        // to be visible, so fields of hidden screens are skipped.
        fun fields(v: android.view.View): List<EditText> = (if (v is EditText && v.id == R.id.searchTextView && v.isShown) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { fields(g.getChildAt(it)) } }.orEmpty())
        // last() in tree order is taken as the picker on top; it throws if no search field is
        // shown.
        fields(root).last().setText(text)
        settle()
    }

    @Test
    fun theCurrencySearchNarrowsTheListAndThePickIsSaved() {
        tapRow(root, app.getString(R.string.Currency))
        search("swi")
        // Waiting for an entry that must disappear confirms the filter has run before the list is
        // read.
        waitFor("the currencies narrowed") { "EUR - Euro" !in shownTexts(root) }
        val shown = shownTexts(root)
        assertTrue(shown.toString(), "CHF - Swiss Franc" in shown)
        assertFalse(shown.toString(), "EUR - Euro" in shown)
        // A single pick returns straight to the profile, so the currency field can be read at
        // once.
        tapRow(root, "CHF - Swiss Franc")
        assertEquals("CHF - Swiss Franc", fieldValue(root, app.getString(R.string.Currency)))
        // kept on the device: the profile opened anew shows it
        profile.finish()
        // A new activity instance; root follows it through the profile getter.
        profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        waitFor("the kept currency") { fieldValue(root, app.getString(R.string.Currency)) == "CHF - Swiss Franc" }
        assertEquals("CHF - Swiss Franc", fieldValue(root, app.getString(R.string.Currency)))
    }

    @Test
    fun twoDietaryPreferencesAreSavedAndShown() {
        tapRow(root, app.getString(R.string.DietaryPreferences))
        search("ha")
        // "ha" keeps Halal but drops Kosher, which the wait checks.
        waitFor("the diets narrowed") { "Kosher" !in shownTexts(root) }
        assertFalse(shownTexts(root).contains("Kosher"))
        tapRow(root, "Halal")
        // Clearing the search brings Kosher back, so a second choice can be made without leaving
        // the picker.
        search("")
        tapRow(root, "Kosher")
        // Back leaves the multi-choice picker; the field fills only after that, hence the wait for
        // a non-empty value.
        profile.onBackPressedDispatcher.onBackPressed()
        waitFor("the saved preferences shown") { fieldValue(root, app.getString(R.string.DietaryPreferences)).isNotEmpty() }
        assertEquals("Halal, Kosher", fieldValue(root, app.getString(R.string.DietaryPreferences)))
        // Exactly two entries must be stored, so a lost pick or a duplicate fails here.
        assertEquals(2, preferences.getAsJsonArray("dietaryPreferences").size())
    }

    @Test
    fun twoCuisinesAreSavedAndShown() {
        tapRow(root, app.getString(R.string.PreferredCuisine))
        tapRow(root, "Italian")
        tapRow(root, "Chinese")
        profile.onBackPressedDispatcher.onBackPressed()
        waitFor("the saved preferences shown") { fieldValue(root, app.getString(R.string.PreferredCuisine)).isNotEmpty() }
        // Chinese is shown before Italian although Italian was tapped first, so the shown order is
        // not tap order.
        assertEquals("Chinese, Italian", fieldValue(root, app.getString(R.string.PreferredCuisine)))
        assertEquals(2, preferences.getAsJsonArray("cuisines").size())
    }

    @Test
    fun theOfficeCountryIsPickedFromTheCountryList() {
        // the countries offered are those of the merchant's contact suppliers
        backend.merchant("m1").contacts.getAsJsonObject("contact").getAsJsonArray("suppliers").add(JsonObject().apply {
            // Supplier whose contactInfo has three entries, with officeLocation codes nl, fr and
            // de.
            addProperty("id", 1); addProperty("name", "Assist"); addProperty("logoUrl", "https://cdn.example.com/assist.png")
            add("contactInfo", JsonArray().apply {
                listOf("nl", "fr", "de").forEach { code -> add(JsonObject().apply { addProperty("officeLocation", code); addProperty("afterHoursText", code) }) }
            })
        })
        tapRow(root, app.getString(R.string.OfficeLocation))
        waitForTexts(root, "France", "Germany", "Netherlands") // the suppliers' countries, from the backend
        assertTrue(shownTexts(root).containsAll(listOf("France", "Germany", "Netherlands")))
        // "land" matches only Netherlands among the three, so France and Germany drop out.
        search("land")
        waitFor("the countries narrowed") { "France" !in shownTexts(root) }
        // Filtering to the three names keeps other texts on screen out of the comparison.
        assertEquals(listOf("Netherlands"), shownTexts(root).filter { it in listOf("France", "Germany", "Netherlands") })
        tapRow(root, "Netherlands")
        assertEquals("Netherlands", fieldValue(root, app.getString(R.string.OfficeLocation)))
    }
}
