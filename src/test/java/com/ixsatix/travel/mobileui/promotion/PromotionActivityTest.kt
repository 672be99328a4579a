/*
 * Drives the promotion screen end to end under Robolectric. Setup publishes a city-guide template
 * with {{placeholder}} fields and a matching content object on the backend stub. Each test reaches
 * the screen through a deep link, the empty timeline's destinations button or a timeline banner,
 * builds it from the intent the app started, and compares the list's texts in order. Requests to
 * the templates service are counted to tell a page built by the service from one read back from
 * the app's store. The last test also reads that store directly from the app's dependency graph.
 */
package com.ixsatix.travel.mobileui.promotion

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fragment.injection.MessageDialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.DeepLinkHandler
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.openDeepLink
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signInThroughSaml
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.tripOnBackend
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.publishedContent

/** Job 45: the promotion link shows the page the templates service builds from the template and the content, section by section. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromotionActivityTest {
    private val backend = BackendStub()
    /**
     * This is the application returned by startApp. It sends deep links, resolves string
     * resources, and records activities started from the application context.
     */
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
        // Each {{name}} is filled from the content field with the same name, e.g. {{headline}}
        // becomes Welcome to Lisbon. The list item's deepLink is never shown as text.
        backend.publishedContent().templates["city-guide"] = JsonParser.parseString(
            """{"backgroundColor":"#FFFFFF","elements":[
                 {"type":"title","title":"{{headline}}","titleType":"h1"},
                 {"type":"paragraph","text":"{{intro}}"},
                 {"type":"list","listItems":[{"title":"{{tipTitle}}","subtitle":"{{tipText}}","deepLink":"roadmapp://deeplink/messagecenter"}]}]}"""
        ).asJsonObject
        // analyticsTitle matches no placeholder, so it never appears among the shown texts.
        backend.publishedContent().contents["lisbon"] = JsonParser.parseString(
            """{"analyticsTitle":"Lisbon guide","headline":"Welcome to Lisbon","intro":"Seven hills by the river.",
               "tipTitle":"Tram 28","tipText":"Ride it early in the morning"}"""
        ).asJsonObject
    }

    @After
    fun stop() = backend.stop()

    /** Sends [link] as the system does and opens the promotion screen the app starts for it, once its page shows [showing]. */
    private fun open(link: String, vararg showing: String): PromotionActivity =
        show(openDeepLink(app, link).single { it.component?.className == PromotionActivity::class.java.name }, *showing)

    /**
     * The activity is set up from an intent the app produced, and the wait covers only the
     * promotion list, not dialogs or the rest of the window.
     */
    private fun show(screen: Intent, vararg showing: String): PromotionActivity =
        Robolectric.buildActivity(PromotionActivity::class.java, screen).setup().get().also { waitForTexts(it.findViewById(R.id.promotionRecyclerView), *showing) }

    /** How often the templates service was asked for the city guide with [contentId]. */
    private fun asked(contentId: String) = backend.received.count {
        // The whole query string must match exactly, so a request with extra or reordered
        // parameters is not counted.
        it.host == "templates.travelapi.example" && it.query == "templateId=city-guide&contentId=$contentId"
    }

    @Test
    fun theLinkShowsTheTemplateFilledWithTheContent() {
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon", "Welcome to Lisbon")
        val shown = shownTexts(screen.findViewById(R.id.promotionRecyclerView))
        // The texts follow the template's element order: the title, the paragraph, then the list
        // item's title and subtitle.
        assertEquals(listOf("Welcome to Lisbon", "Seven hills by the river.", "Tram 28", "Ride it early in the morning"), shown)
        assertEquals(1, asked("lisbon"))
    }

    @Test
    fun aPageShownOnceIsReadBackFromStoreWhenTheServiceFails() {
        // The first open fetches and shows the page. Finishing that screen leaves the second open
        // to start a new one.
        open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon", "Welcome to Lisbon").finish()
        // Without the content the service can no longer build the page, so only a stored copy can
        // supply it.
        backend.publishedContent().contents.remove("lisbon")
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon", "Welcome to Lisbon")
        // Two requests show that the second open still asked the service before the stored page
        // was used.
        assertEquals(2, asked("lisbon"))
        assertTrue(shownTexts(screen.findViewById(R.id.promotionRecyclerView)).contains("Welcome to Lisbon"))
    }

    @Test
    fun aPageNeitherServedNorStoredShowsTheError() {
        // porto has no content and was never shown, so neither the service nor the store has a
        // page for it.
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=porto")
        // The error dialog is added after setup returns, so it is polled for.
        waitFor("the error") { screen.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        // Nothing is rendered in the list behind the error.
        assertEquals(emptyList<String>(), shownTexts(screen.findViewById(R.id.promotionRecyclerView)))
        val error = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        tapText(error.requireDialog().window!!.decorView, app.getString(R.string.OK))
        assertTrue(screen.isFinishing) // OK closes the empty screen
    }

    @Test
    fun theEmptyTimelinesDestinationsButtonOpensTheMerchantsDestinationsPage() {
        // The button's page is built from this template and the content below. If the app asked
        // for any other content id, the expected texts would never show and the wait in show would
        // not be met.
        backend.publishedContent().templates["destinations-overview"] = JsonParser.parseString(
            """{"elements":[{"type":"title","title":"{{headline}}"},
                 {"type":"list","listItems":[{"title":"{{city}}","subtitle":"{{pitch}}","deepLink":"roadmapp://deeplink/promotion/location?locationId=lisbon"}]}]}"""
        ).asJsonObject
        backend.publishedContent().contents["destinations-overview-travelhub"] = JsonParser.parseString(
            """{"analyticsTitle":"Destinations","headline":"Where we go","city":"Lisbon","pitch":"Our most visited office"}"""
        ).asJsonObject
        val timeline = openTimelineFromLauncher()
        tapText(timeline.window.decorView, "Top destinations")
        // The start may be recorded on the timeline activity or on the application, so both are
        // read. Each read consumes the intent.
        val page = shadowOf(timeline).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(PromotionActivity::class.java.name, page.component?.className)
        val screen = show(page, "Where we go")
        assertEquals(listOf("Where we go", "Lisbon", "Our most visited office"), shownTexts(screen.findViewById(R.id.promotionRecyclerView)))

        // a row with a link opens it through the app's link handler
        val hits = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches substrings ignoring case, so single() holds only while no
        // other text in the list contains Lisbon.
        screen.findViewById<View>(R.id.promotionRecyclerView).findViewsWithText(hits, "Lisbon", View.FIND_VIEWS_WITH_TEXT)
        (hits.single().parent as View).findViewById<View>(R.id.clickView).performClick()
        // Pending work from the click runs before the started intent is read.
        settle()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkHandler::class.java.name, link.component?.className)
        // The row's deepLink reaches the link handler unchanged, as the intent's data.
        assertEquals("roadmapp://deeplink/promotion/location?locationId=lisbon", link.dataString)
    }

    /** The backend's banner suggestion for the gap after [user]'s hotel: two banners, for the Lisbon page and a fado evening (whose page is kept for offline use). */
    private fun bannersAfterTheHotel(user: BackendStub.User) {
        // Ten days ahead matches startIn = 10. dayId is that day formatted as yyyyMMdd, so the gap
        // falls on the trip's start day.
        val start = LocalDate.now().plusDays(10)
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 10)
        // timelineStartId ties the gap to the item with id trip-1-hotel. Each banner's offlineData
        // names the template and content whose page is kept for offline use.
        backend.addToFeed(user, "gaps", JsonParser.parseString(
            """{"id":"gap-1","timelineStartId":"trip-1-hotel","dayId":${start.toString("yyyyMMdd")},"order":0,"suggestions":[
                 {"type":"Banners","id":"banners-1","data":{"size":"small","banners":[
                   {"imageUrl":"https://img.example/{size}/lisbon.png","title":"Discover Lisbon","subtitle":"Our city guide","type":"guide",
                    "link":{"deepLink":"roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon"},
                    "offlineData":[{"type":"promotions","templateId":"city-guide","contentId":"lisbon"}]},
                   {"imageUrl":"https://img.example/{size}/fado.png","title":"Fado tonight","link":{"websiteUrl":"https://fado.example"},
                    "offlineData":[{"type":"promotions","templateId":"city-guide","contentId":"fado"}]}]}}]}"""
        ).asJsonObject)
        // Only the fado content is added here; the lisbon content comes from setup.
        backend.publishedContent().contents["fado"] = JsonParser.parseString(
            """{"analyticsTitle":"Fado","headline":"Fado in Alfama","intro":"Tonight at nine.","tipTitle":"Tasca do Chico","tipText":"Come early"}"""
        ).asJsonObject
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // the banners below the hotel's card on the screen
    fun theTimelinesBannerOpensItsPromotionWhosePageIsKeptForOfflineUse() {
        bannersAfterTheHotel(backend.users.values.single())
        val timeline = openTimelineFromLauncher("Discover Lisbon")
        val shown = shownTexts(timeline.window.decorView)
        // Shown texts follow screen order, so the banner's title must come after the trip's name.
        assertTrue(shown.toString(), shown.indexOf("Discover Lisbon") > shown.indexOf("Lisbon offsite"))
        // both banners, side by side (the second off the screen's edge)
        assertEquals(2, timeline.findViewById<RecyclerView>(R.id.bannersRecyclerView).adapter!!.itemCount)

        // the banner's link goes through the app's link handler to the promotion page
        val hits = ArrayList<View>()
        timeline.window.decorView.findViewsWithText(hits, "Discover Lisbon", View.FIND_VIEWS_WITH_TEXT)
        // The walk goes up from the title's view to the first ancestor that holds a clickView, and
        // stops at the root once a parent is not a View.
        generateSequence(hits.single()) { it.parent as? View }.first { it.findViewById<View>(R.id.clickView) != null }
            .findViewById<View>(R.id.clickView).performClick()
        settle()
        val link = shadowOf(app).nextStartedActivity
        assertEquals("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon", link.dataString)
        // The handler is built from the captured link intent, and the promotion screen is read
        // from what it then starts.
        val handler = Robolectric.buildActivity(DeepLinkHandler::class.java, link).setup().get().also { settle() }
        val page = show(shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity, "Welcome to Lisbon")
        assertEquals("Welcome to Lisbon", shownTexts(page.findViewById(R.id.promotionRecyclerView)).first())
        page.finish()
        timeline.finish()

        // each start-up sync (the launcher's above, the next sign-in's) stores the banners' pages; the one never opened then shows while the templates service fails
        signInThroughSaml(app, backend, "ann@example.com", "m1")
        // Both conditions are polled together. Two fado requests show that both syncs ran, and a
        // successful getLastKnown shows the page was stored. runCatching turns a failed read into
        // false, so polling continues instead of the test failing.
        waitFor("both start-up syncs' pages fetched, and stored") {
            backend.received.count { it.path == "api/enrichedtemplates/getall" && it.query == "templateId=city-guide&contentId=fado" } == 2 &&
                runCatching { fromAppGraph<PromotionRepository>("providePromotionRepository\$travelProvider").getLastKnown("city-guide", "fado").subscribeOn(Schedulers.io()).blockingGet() }.isSuccess
        }
        // With fado's content removed, the service fails for it, so the page opened next can only
        // come from the store.
        backend.publishedContent().contents.remove("fado")
        // fado was never opened before this, so it can show only because a start-up sync stored
        // it.
        assertEquals("Fado in Alfama", shownTexts(open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=fado", "Fado in Alfama")
            .findViewById(R.id.promotionRecyclerView)).first())
    }
}
