package com.ixsatix.travel.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.events2.EventBus
import app.events2.TripEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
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
import testing.settle
import testing.startSignedInThroughSaml
import travelstub.BackendStub

/** Job 59: the travel policy that its deep link opens, and the airline's check-in page that a flight card's check-in action opens. */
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
        assertEquals("file:///android_asset/travelpolicy_html/index-en.html#hotels", shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun checkInOpensTheAirlinesPageWithTheBookingToCopy() {
        EventBus.post(TripEvent.OpenCheckInWebView("https://checkin.example-air.com/", "XA123", "ABC123", null, null))
        settle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CheckInOnlineActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(CheckInOnlineActivity::class.java, opened).setup().get()
        settle()
        assertEquals("https://checkin.example-air.com/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // the booking codes to copy into the airline's form
        val codes = page.findViewById<ViewGroup>(R.id.copyPasteContainer)
        assertEquals(listOf("XA123", "ABC123"), (0 until codes.childCount).map { codes.getChildAt(it).findViewById<TextView>(R.id.detailText).text.toString() })
    }
}
