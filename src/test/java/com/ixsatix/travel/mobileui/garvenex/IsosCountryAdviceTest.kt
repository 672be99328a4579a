/*
 * Checks that, with the garveNexISOSEnabled resource flag forced on, the GarveNex deep-link screen
 * builds its advice cards from the country guide and never from the anvil advice. The
 * IsosAdviceBuild shadow answers that flag with true and sends every other boolean to the real
 * Resources. Each test seeds the BackendStub and opens the deep link. It then waits until the
 * superSummariesCard fragment shows the expected texts, and inspects that fragment's ViewPager and
 * the requests the backend received.
 */
package com.ixsatix.travel.mobileui.garvenex

import android.content.res.Resources
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import testing.openDeepLink
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import travelstub.BackendStub
import travelstub.countryAdvice
import travelstub.isosGuides

/**
 * Job 49's other source: a build whose country advice comes from International SOS (R.bool.garveNexISOSEnabled on, as a
 * customer's build sets it) reads the country guide's super summaries with the app's access token, its categories
 * grouped into the app's own (Crime: Security, Vaccinations: Medical), before the anvil advice.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [IsosCountryAdviceTest.IsosAdviceBuild::class])
class IsosCountryAdviceTest {
    /** The build setting: International SOS advice on (the resources say so); every other value as built. */
    @Implements(Resources::class)
    class IsosAdviceBuild : ShadowResources() {
        /**
         * The shadowed Resources instance itself, needed so that every other id can still reach
         * the real lookup.
         */
        @RealObject lateinit var resources: Resources

        @Implementation
        fun getBoolean(id: Int): Boolean = id == R.bool.garveNexISOSEnabled || reflector(Real::class.java, resources).getBoolean(id)

        @ForType(Resources::class)
        interface Real { @Direct fun getBoolean(id: Int): Boolean }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own backend; stop() shuts it
     * down afterwards.
     */
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
        // France also has anvil advice with the title "anvil", so that title reaching the screen
        // would show the wrong source was read.
        backend.countryAdvice()["FR"] = JsonParser.parseString("""{"summaries":[{"category":"Security","title":"anvil","body":"<p>Not this one.</p>"}]}""").asJsonObject
    }

    @After
    fun stop() = backend.stop()

    /** The advice screen of [country]'s link, once it shows [showing]. */
    private fun openAdvice(country: String, vararg showing: String): GarveNexDeepLinkActivity {
        // single throws unless exactly one of the link's started intents targets
        // GarveNexDeepLinkActivity.
        val screen = openDeepLink(app, "roadmapp://deeplink/garvenex?countrycode=$country").single { it.component?.className == GarveNexDeepLinkActivity::class.java.name }
        return Robolectric.buildActivity(GarveNexDeepLinkActivity::class.java, screen).setup().get()
            .also { s ->
                waitFor("the advice cards showing ${showing.toList()}") {
                    // A missing fragment or view gives null, which fails the == true check, so
                    // waitFor keeps polling. Texts are trimmed before the comparison.
                    s.supportFragmentManager.findFragmentByTag("superSummariesCard")?.view?.let { shownTexts(it).map(String::trim).containsAll(showing.toList()) } == true
                }
            }
    }

    /**
     * Both !! and requireView throw if the card fragment or its view is absent, so call this only
     * after openAdvice has waited.
     */
    private fun pager(screen: GarveNexDeepLinkActivity): ViewPager =
        screen.supportFragmentManager.findFragmentByTag("superSummariesCard")!!.requireView().findViewById(R.id.viewPager)

    @Test
    fun theAdviceComesFromTheCountryGuideWithTheAppsCategories() {
        // Two guide entries whose names (Crime, Vaccinations) are the guide's categories, not the
        // app's.
        backend.isosGuides()["FR"] = JsonParser.parseString(
            """[{"name":"Crime","title":"Petty crime","body":"<p>Pickpockets work the metro.</p>"},
                {"name":"Vaccinations","title":"Vaccines","body":"<p>Routine vaccines only.</p>"}]""").asJsonArray
        val pager = pager(openAdvice("FR", "France", "Petty crime", "Vaccines"))
        val shown = shownTexts(pager).map(String::trim)
        // The pager holds 4 pages for these two guide entries.
        assertEquals(4, pager.adapter!!.count)
        assertTrue(shown.toString(), shown.containsAll(listOf("France", "Petty crime", "Vaccines")) && "anvil" !in shown)
        // Tapping a card must show its body under the app's own category, Medical for
        // Vaccinations.
        tapText(pager, "Vaccines")
        assertTrue(shownTexts(pager).map(String::trim).containsAll(listOf("Medical", "Vaccines", "Routine vaccines only.")))
        // No request at all went to the anvil host, so its advice was never fetched.
        assertEquals(0, backend.received.count { it.host == "anvil.travelapi.example" })
    }

    @Test
    fun aCountryWithoutAGuideShowsTheErrorCard() {
        // No guide is seeded for PE, so the guide request fails and the error card is the only
        // thing shown.
        val pager = pager(openAdvice("PE", "Advice unavailable"))
        // Compared untrimmed and in order, so any extra visible text fails the test.
        assertEquals(listOf("Advice unavailable", "Country advice for this destination is not available right now."), shownTexts(pager))
        // single also proves that exactly one request reached the guide host.
        assertEquals("countryguides/country/PE/supersummary", backend.received.single { it.host == "api.internationalsos.com" }.path)
    }
}
