package com.ixsatix.travel.mobileui.prireTro

import com.google.gson.JsonParser
import com.yariksoffice.lingver.Lingver
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.FakeAndroidKeyStore
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import travelstub.BackendStub

/** Job 41: the route that the transport options screen adds shows on the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h2000dp")
class PrireTroRouteOnTimelineTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        Lingver::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.setProperty("travel.backend.url", backend.start())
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

    /** Job 41's end: a route added by the options screen (in the shape it posts) shows on the timeline as its card. */
    @Test
    fun anAddedRouteShowsOnTheTimeline() {
        routeOnBackend(2)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        val card = shown.indexOf("Traveling from")
        assertTrue(shown.toString(), card >= 0 && shown.subList(card, card + 3) == listOf("Traveling from", "Rossio", "to Hotel Tejo"))
        assertTrue(shown.toString(), "9m" in shown && "Lisbon offsite" in shown)
    }
}
