package com.ixsatix.travel.mobileui.promotion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.fragment.injection.MessageDialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.DeepLinkHandler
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
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import travelstub.BackendStub
import travelstub.publishedContent

/** Job 45: the promotion link shows the page the templates service builds from the template and the content, section by section. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PromotionActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
        backend.publishedContent().templates["city-guide"] = JsonParser.parseString(
            """{"backgroundColor":"#FFFFFF","elements":[
                 {"type":"title","title":"{{headline}}","titleType":"h1"},
                 {"type":"paragraph","text":"{{intro}}"},
                 {"type":"list","listItems":[{"title":"{{tipTitle}}","subtitle":"{{tipText}}","deepLink":"roadmapp://deeplink/messagecenter"}]}]}"""
        ).asJsonObject
        backend.publishedContent().contents["lisbon"] = JsonParser.parseString(
            """{"analyticsTitle":"Lisbon guide","headline":"Welcome to Lisbon","intro":"Seven hills by the river.",
               "tipTitle":"Tram 28","tipText":"Ride it early in the morning"}"""
        ).asJsonObject
    }

    @After
    fun stop() = backend.stop()

    /** Sends [link] as the system does and opens the promotion screen the app starts for it. */
    private fun open(link: String): PromotionActivity {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        val handler = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), view.setClassName(app, target)).setup().get()
        settle()
        val started = generateSequence { shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.toList()
        val screen = started.single { it.component?.className == PromotionActivity::class.java.name }
        return Robolectric.buildActivity(PromotionActivity::class.java, screen).setup().get().also { settle() }
    }

    /** How often the templates service was asked for the city guide with [contentId]. */
    private fun asked(contentId: String) = backend.received.count {
        it.host == "templates.travelapi.example" && it.query == "templateId=city-guide&contentId=$contentId"
    }

    @Test
    fun theLinkShowsTheTemplateFilledWithTheContent() {
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon")
        val shown = shownTexts(screen.findViewById(R.id.promotionRecyclerView))
        assertEquals(listOf("Welcome to Lisbon", "Seven hills by the river.", "Tram 28", "Ride it early in the morning"), shown)
        assertEquals(1, asked("lisbon"))
    }

    @Test
    fun aPageShownOnceIsReadBackFromStoreWhenTheServiceFails() {
        open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon").finish()
        backend.publishedContent().contents.remove("lisbon")
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=lisbon")
        assertEquals(2, asked("lisbon"))
        assertTrue(shownTexts(screen.findViewById(R.id.promotionRecyclerView)).contains("Welcome to Lisbon"))
    }

    @Test
    fun aPageNeitherServedNorStoredShowsTheError() {
        val screen = open("roadmapp://deeplink/promotion?templateId=city-guide&contentId=porto")
        assertEquals(emptyList<String>(), shownTexts(screen.findViewById(R.id.promotionRecyclerView)))
        assertTrue(screen.supportFragmentManager.fragments.any { it is MessageDialogFragment })
    }

    @Test
    fun theEmptyTimelinesDestinationsButtonOpensTheMerchantsDestinationsPage() {
        backend.publishedContent().templates["destinations-overview"] = JsonParser.parseString(
            """{"elements":[{"type":"title","title":"{{headline}}"},
                 {"type":"list","listItems":[{"title":"{{city}}","subtitle":"{{pitch}}","deepLink":"roadmapp://deeplink/promotion/location?locationId=lisbon"}]}]}"""
        ).asJsonObject
        backend.publishedContent().contents["destinations-overview-travelhub"] = JsonParser.parseString(
            """{"analyticsTitle":"Destinations","headline":"Where we go","city":"Lisbon","pitch":"Our most visited office"}"""
        ).asJsonObject
        val timeline = openTimelineFromLauncher()
        tapText(timeline.window.decorView, "Top destinations")
        val page = shadowOf(timeline).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(PromotionActivity::class.java.name, page.component?.className)
        val screen = Robolectric.buildActivity(PromotionActivity::class.java, page).setup().get().also { settle() }
        assertEquals(listOf("Where we go", "Lisbon", "Our most visited office"), shownTexts(screen.findViewById(R.id.promotionRecyclerView)))

        // a row with a link opens it through the app's link handler
        val hits = ArrayList<View>()
        screen.findViewById<View>(R.id.promotionRecyclerView).findViewsWithText(hits, "Lisbon", View.FIND_VIEWS_WITH_TEXT)
        (hits.single().parent as View).findViewById<View>(R.id.clickView).performClick()
        settle()
        val link = shadowOf(app).nextStartedActivity
        assertEquals(DeepLinkHandler::class.java.name, link.component?.className)
        assertEquals("roadmapp://deeplink/promotion/location?locationId=lisbon", link.dataString)
    }
}
