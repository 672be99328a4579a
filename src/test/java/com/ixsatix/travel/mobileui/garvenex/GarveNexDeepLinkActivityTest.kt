package com.ixsatix.travel.mobileui.garvenex

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.web.WebActivity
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
import org.robolectric.android.controller.ActivityController
import testing.openDeepLink
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import travelstub.BackendStub
import travelstub.countryAdvice

/** Job 34: the country advice link shows the backend's advice for the country as summary cards with an index to page through them; without advice, the error card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GarveNexDeepLinkActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    /** Sends the advice link as the system does and opens the screen the app starts for it (its controller), once it shows [showing]. */
    private fun openAdvice(country: String, vararg showing: String): ActivityController<GarveNexDeepLinkActivity> {
        val screen = openDeepLink(app, "roadmapp://deeplink/garvenex?countrycode=$country")
            .single { it.component?.className == GarveNexDeepLinkActivity::class.java.name }
        return Robolectric.buildActivity(GarveNexDeepLinkActivity::class.java, screen).setup().also { c ->
            waitFor("the advice cards showing ${showing.toList()}") { c.get().supportFragmentManager.findFragmentByTag("superSummariesCard")?.view?.let { texts(it).containsAll(showing.toList()) } == true }
        }
    }

    private fun cards(activity: GarveNexDeepLinkActivity): View =
        activity.supportFragmentManager.findFragmentByTag("superSummariesCard")!!.requireView()

    /** The card page that shows [text]. */
    private fun page(pager: ViewPager, text: String): View =
        (0 until pager.childCount).map(pager::getChildAt).single { text in texts(it) }

    /** What [v] shows (an HTML body without its closing line break). */
    private fun texts(v: View) = shownTexts(v).map(String::trim)

    @Test
    fun theAdviceShowsAsCardsThatTheIndexMovesThrough() {
        backend.countryAdvice()["FR"] = JsonParser.parseString(
            """{"url":"https://advice.example/fr.pdf","summaries":[
                 {"category":"Security","title":"crime","body":"<p>Pickpockets work the metro.</p>","url":"https://advice.example/fr/crime"},
                 {"category":"Security","title":"protests","body":"<p>Strikes stop trains.</p>","url":"https://advice.example/fr/protests"},
                 {"category":"Medical","title":"vaccinations","body":"<p>No vaccinations needed.</p>","url":null}]}""").asJsonObject
        val screen = openAdvice("FR", "France", "vaccinations").get()
        val pager = cards(screen).findViewById<ViewPager>(R.id.viewPager)

        // the intro card names the country, the index card lists the topics
        assertEquals(5, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertTrue(texts(pager).toString(), texts(pager).containsAll(listOf("Intro", "France", "Summary", "Index", "Topics", "crime", "protests", "vaccinations")))

        tapText(pager, "protests")
        assertEquals(3, pager.currentItem)
        assertEquals(listOf("Security", "2/2", "protests", "Strikes stop trains.", "Back to index"), texts(page(pager, "Strikes stop trains.")))

        // the punch-out opens the page of the card shown
        cards(screen).findViewById<View>(R.id.punchOutButton).performClick()
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://advice.example/fr/protests", web.getStringExtra("url"))

        tapText(page(pager, "Strikes stop trains."), "Back to index")
        assertEquals(1, pager.currentItem)

        // the close icon closes the screen
        cards(screen).findViewById<View>(R.id.closeIcon).performClick()
        settle()
        assertTrue(screen.isFinishing)
    }

    /** Turned (the screen recreated), it shows the restored advice only, whose close icon still closes the screen. */
    @Test
    fun aTurnedScreenShowsOneAdviceWhoseCloseClosesIt() {
        val turned = openAdvice("PE", "Advice unavailable").recreate().get()
        settle()
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is SuperSummariesCardFragment })
        cards(turned).findViewById<View>(R.id.closeIcon).performClick()
        settle()
        assertTrue(turned.isFinishing)
    }

    @Test
    fun aCountryWithoutAdviceShowsTheErrorCardOnly() {
        val screen = openAdvice("PE", "Advice unavailable").get()
        val pager = cards(screen).findViewById<ViewPager>(R.id.viewPager)
        assertEquals(1, pager.adapter!!.count)
        assertEquals(listOf("Advice unavailable", "Country advice for this destination is not available right now."), shownTexts(pager))
        assertEquals("iso2Code=PE", backend.received.single { it.host == "anvil.travelapi.example" }.query)
    }
}
