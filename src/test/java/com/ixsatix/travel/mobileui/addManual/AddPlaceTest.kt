package com.ixsatix.travel.mobileui.addManual

import android.app.Activity
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import org.joda.time.LocalDate
import org.joda.time.LocalTime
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openLink
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import travelstub.BackendStub
import travelstub.publishedContent

/** Job 19: a place opened from a destination link is added to the timeline from its detail screen's add button, saved on the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddPlaceTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
        backend.publishedContent().locations["ramiro"] = JsonParser.parseString(
            """{"id":"ramiro","type":"EAT","name":"Cervejaria Ramiro","address":"Av. Almirante Reis 1","city":"Lisbon","country":"Portugal",
               "postalCode":"1150-007","latitude":38.72,"longitude":-9.13}""").asJsonObject
    }

    @After
    fun stop() = backend.stop()

    private fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val opened = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(screen.name, opened.component?.className)
        return Robolectric.buildActivity(screen, opened).setup().get().also { settle() }
    }

    /** The add-place form of the restaurant, opened from its detail screen's add button. */
    private fun openForm(): AddPlaceActivity {
        val detail = next(openLink("roadmapp://deeplink/promotion/location?locationId=ramiro", QuadeLinActivity::class.java), PlaceDetailActivity::class.java)
        detail.findViewById<android.view.View>(R.id.addButton).performClick()
        settle()
        return next(detail, AddPlaceActivity::class.java)
    }

    @Test
    fun aPlaceIsAddedFromItsDetailScreen() {
        val day = LocalDate.now().plusDays(2)
        val screen = openForm()
        val root = screen.window.decorView
        assertTrue(shownTexts(root).toString(), "Cervejaria Ramiro" in shownTexts(root))
        pickDate(root, screen.getString(R.string.From), day, LocalTime(19, 0))
        pickDate(root, screen.getString(R.string.Until), day, LocalTime(21, 30))
        tapText(root, screen.getString(R.string.add_to_timeline))
        val saved = user.tripItems.values.single()
        assertEquals("${day}T19:00:00+0000", saved.get("dateTimeStart").asString)
        assertEquals("${day}T21:30:00+0000", saved.get("dateTimeEnd").asString)
        assertEquals(saved.toString(), "Cervejaria Ramiro", saved.getAsJsonObject("data").get("name").asString)
    }

    @Test
    fun anEndBeforeTheStartIsRefused() {
        val screen = openForm()
        val root = screen.window.decorView
        pickDate(root, screen.getString(R.string.Until), LocalDate.now().minusDays(1), LocalTime(9, 0))
        tapText(root, screen.getString(R.string.add_to_timeline))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.EndTimeBeforeStartTime) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }
}
