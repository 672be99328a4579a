package com.ixsatix.travel.mobileui.prireTro

import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.detailviews.transport.ZenleRixActivity
import com.ixsatix.travel.transportation.FullscreenMapActivity
import com.ixsatix.travel.web.ExternalLinkActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceMaps
import testing.DevicePlayServices
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub

/** Job 41: the route that the transport options screen adds shows on the timeline, and a priced segment's options card opens its website; job 42: its card opens the route. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h2000dp")
class PrireTroRouteOnTimelineTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /** A metro route from Rossio to Hotel Tejo in [days] days, on the backend as the transport options screen adds it. */
    private fun routeOnBackend(days: Int) {
        val user = signedInUser(backend)
        val day = LocalDate.now().plusDays(days)
        user.trips["trip-1"] = JsonParser.parseString(
            """{"id":"trip-1","name":"Lisbon offsite","startDate":"${day}T00:00:00+0000","endDate":"${day.plusDays(1)}T23:00:00+0000"}""").asJsonObject
        user.tripItems["route-1"] = JsonParser.parseString(
            """{"id":"route-1","type":"transportroute","dateTimeStart":"${day}T17:51:00+0000","dateTimeEnd":"${day}T18:00:00+0000","originalDateTimeStart":"${day}T17:51:00+0000","originalDateTimeEnd":"${day}T18:00:00+0000",
               "startLocation":{"latitude":38.7003,"longitude":-9.1402},"endLocation":{"latitude":38.7198,"longitude":-9.1499},"isPassive":false,"isRemovable":true,
               "data":{"startPosition":{"name":"Rossio","latitude":38.7003,"longitude":-9.1402},"endPosition":{"name":"Hotel Tejo","latitude":38.7198,"longitude":-9.1499},
               "distance":2.449,"duration":9,"prices":[{"price":1.8,"currency":"EUR"}],"segments":[
                 {"vehicle":{"name":"Foot","kind":"foot"},"startPosition":{"name":"Rossio","latitude":38.7003,"longitude":-9.1402},"endPosition":{"name":"Baixa","latitude":38.7,"longitude":-9.14},"distance":0.038,"duration":1,"prices":[],"polyLine":"{sekFfexv@z@g@"},
                 {"vehicle":{"name":"Subway","kind":"subway"},"startPosition":{"name":"Baixa","latitude":38.7,"longitude":-9.14},"endPosition":{"name":"Saldanha","latitude":38.72,"longitude":-9.15},"distance":2.387,"duration":7,"prices":[],"polyLine":"_rekF~cxv@o}@f^o}@f^","agency":"Metro Lisboa","lineName":"M1","website":{"url":"https://metro-lisboa.example"}},
                 {"vehicle":{"name":"Foot","kind":"foot"},"startPosition":{"name":"Saldanha","latitude":38.72,"longitude":-9.15},"endPosition":{"name":"Hotel Tejo","latitude":38.7198,"longitude":-9.1499},"distance":0.024,"duration":1,"prices":[],"polyLine":"_oikFnbzv@f@S"}]}}"""
        ).asJsonObject
    }

    /** Job 42: a tap on the route's timeline card opens the route screen (ZenleRix): its segments, and its map's lines and markers, also full-screen. */
    @Test
    fun theRouteCardOpensTheRouteWithItsSegmentsAndMap() {
        DevicePlayServices.install()
        DeviceMaps.install()
        routeOnBackend(2)
        val timeline = openTimelineFromLauncher()
        tapText(timeline.window.decorView, "Rossio")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ZenleRixActivity::class.java.name, started.component!!.className)
        val route = Robolectric.buildActivity(ZenleRixActivity::class.java, started).setup().get()
            .also { waitForTexts(it.window.decorView, "Your transport to Hotel Tejo", "Saldanha") }
        waitFor("the route on the map") { DeviceMaps.maps.lastOrNull()?.let { it.polylines.isNotEmpty() && it.markers.isNotEmpty() } == true }
        val shown = shownTexts(route.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Your transport to Hotel Tejo", "Foot", "Rossio", "Subway", "Baixa", "7 min", "Saldanha")))
        // one line per segment, decoded from its polyline; a marker where each segment starts and one at the end
        assertEquals(listOf(38.7003, 38.7, 38.72), DeviceMaps.map.polylines.map { Math.round(it.points.first().latitude * 1e4) / 1e4 })
        assertEquals(4, DeviceMaps.map.markers.size)

        DeviceMaps.map.tapMap() // the full-screen map, with the same lines and markers
        val fullscreen = shadowOf(route).nextStartedActivity
        assertEquals(FullscreenMapActivity::class.java.name, fullscreen.component!!.className)
        Robolectric.buildActivity(FullscreenMapActivity::class.java, fullscreen).setup()
        waitFor("the route on the full-screen map") { DeviceMaps.maps.size > 1 && DeviceMaps.map.polylines.isNotEmpty() && DeviceMaps.map.markers.isNotEmpty() }
        assertEquals(DeviceMaps.maps.first().polylines.map { it.points }, DeviceMaps.map.polylines.map { it.points })
        assertEquals(4, DeviceMaps.map.markers.size)
    }

    /** Job 41: a segment the company priced with a booking site: its options card lists the ticket, and a tap opens the site in the app's browser. */
    @Test
    fun aPricedSegmentsTicketOpensItsWebsite() {
        DevicePlayServices.install()
        DeviceMaps.install()
        routeOnBackend(2)
        val subway = backend.users.values.single().tripItems["route-1"]!!.getAsJsonObject("data").getAsJsonArray("segments")[1].asJsonObject
        subway.add("prices", JsonParser.parseString("""[{"name":"Single ticket","price":2,"currency":"EUR"}]"""))
        tapText(openTimelineFromLauncher().window.decorView, "Rossio")
        val route = Robolectric.buildActivity(ZenleRixActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get().also { settle() }
        tapText(route.window.decorView, "7 min") // the metro segment: its options card
        val card = (route.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.window!!.decorView
        tapText(card, "Single ticket")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExternalLinkActivity::class.java.name, started.component!!.className)
        val site = Robolectric.buildActivity(ExternalLinkActivity::class.java, started).setup().get().also { settle() }
        assertEquals("https://metro-lisboa.example", shadowOf(site.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /** Job 41's end: a route added by the options screen (in the shape it posts) shows on the timeline as its card. */
    @Test
    fun anAddedRouteShowsOnTheTimeline() {
        routeOnBackend(2)
        val shown = shownTexts(openTimelineFromLauncher("to Hotel Tejo").window.decorView)
        val card = shown.indexOf("Traveling from")
        assertTrue(shown.toString(), card >= 0 && shown.subList(card, card + 3) == listOf("Traveling from", "Rossio", "to Hotel Tejo"))
        assertTrue(shown.toString(), "9m" in shown && "Lisbon offsite" in shown)
    }
}
