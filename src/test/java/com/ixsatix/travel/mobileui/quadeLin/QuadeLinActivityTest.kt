/*
 * Tests the destination link screen under Robolectric. Each test publishes a location on the
 * backend stub, or none, sends the location deep link, builds the guide screen from the intent the
 * app started, and waits until that screen has started a detail screen or shown an error dialog.
 * The started intent shows which detail screen the location's type led to and carries its data.
 * The hotel case continues through the detail screen's add button to the hotel form and the item
 * saved on the backend. The guide screen finishes after handing off, or after its error is
 * dismissed.
 */
package com.ixsatix.travel.mobileui.quadeLin

import android.app.Activity
import android.content.Intent
import android.view.View
import app.fragment.injection.MessageDialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity
import com.ixsatix.travel.mobileui.details.place.PlaceDetailActivity
import com.ixsatix.travel.mobileui.details.place.model.PlaceDetailsViewModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openDeepLink
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.publishedContent

/** Job 46: the destination link loads the location from the destinations service and opens its detail screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class QuadeLinActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    /**
     * This is the signed-in user whose trip items receive the hotel saved from the form.
     */
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        app = startApp(backend)
        user = signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun publish(id: String, type: String, name: String) {
        backend.publishedContent().locations[id] = JsonParser.parseString(
            """{"id":"$id","type":"$type","name":"$name","address":"Av. Almirante Reis 1","city":"Lisbon","country":"Portugal",
               "postalCode":"1150-007","latitude":38.72,"longitude":-9.13,"phoneNumber":"+351 21 885 1024",
               "website":"https://$id.example","description":"By the river since 1956","images":["https://img.example/$id.jpg"]}"""
        ).asJsonObject
    }

    /** Sends the location link as the system does, opens the guide screen the app starts for it and returns it once it has opened the location's screen or its error. */
    private fun open(locationId: String): QuadeLinActivity {
        val screen = openDeepLink(app, "roadmapp://deeplink/promotion/location?locationId=$locationId")
            .single { it.component?.className == QuadeLinActivity::class.java.name }
        return Robolectric.buildActivity(QuadeLinActivity::class.java, screen).setup().get().also { guide ->
            waitFor("the location loaded") {
                // peekNextStartedActivity leaves the intent in place, so nextScreen can still read
                // it afterwards.
                shadowOf(guide).peekNextStartedActivity() != null || guide.supportFragmentManager.fragments.any { it is MessageDialogFragment }
            }
        }
    }

    /**
     * The start may be recorded on the given activity or on the application. Each read consumes
     * the intent, so call this once per expected start.
     */
    private fun nextScreen(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    @Test
    fun aRestaurantOpensAsAPlaceWithTheGuidesContent() {
        // Type EAT is expected to open the place screen with the Restaurant category.
        publish("ramiro", "EAT", "Cervejaria Ramiro")
        val guide = open("ramiro")
        val detail = nextScreen(guide)!!
        assertEquals(PlaceDetailActivity::class.java.name, detail.component?.className)
        // The whole place model travels as a parcelable extra under tripItem, so its fields are
        // checked without building the place screen.
        val place = detail.getParcelableExtra("tripItem", PlaceDetailsViewModel::class.java)!!
        assertEquals("Cervejaria Ramiro", place.name)
        assertEquals(PlaceViewCategory.Restaurant, place.type)
        assertEquals("+351 21 885 1024", place.phone)
        assertEquals("https://ramiro.example", place.website)
        assertEquals("By the river since 1956", place.descriptionText)
        assertEquals(listOf("https://img.example/ramiro.jpg"), place.photoUrls)
        assertEquals(38.72, place.coordinate.latitude, 1e-9)
        // The guide screen closes itself after handing off to the detail screen.
        assertTrue(guide.isFinishing)
        // single() also asserts that the destinations service was asked exactly once.
        assertEquals("locationId=ramiro", backend.received.single { it.host == "destinations.travelapi.example" }.query)
    }

    @Test
    fun aHotelOpensAsAHotel() {
        // Type Hotel leads to the hotel detail screen instead of the place screen.
        publish("tejo", "Hotel", "Hotel Tejo")
        val detail = nextScreen(open("tejo"))!!
        assertEquals(HotelDetailActivity::class.java.name, detail.component?.className)
        val hotel = Robolectric.buildActivity(HotelDetailActivity::class.java, detail).setup().get()
            .also { waitForTexts(it.window.decorView, "Hotel Tejo", "By the river since 1956") }
        val shown = shownTexts(hotel.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hotel Tejo", "By the river since 1956")))
        // The address is matched as part of a longer text, so other text around it on the same
        // line is allowed.
        assertTrue(shown.toString(), shown.any { "Av. Almirante Reis 1" in it })

        // its add button opens the hotel form; the hotel saved keeps its phone, website and description each in its own field
        hotel.findViewById<View>(R.id.actionButton).performClick()
        settle()
        // The form is built from the intent the hotel screen started. Pending work settles before
        // the date fields are set.
        val form = Robolectric.buildActivity(AddHotelActivity::class.java, nextScreen(hotel)!!).setup().get().also { settle() }
        val root = form.window.decorView
        val day = LocalDate.now().plusDays(4)
        // Check-in is four days ahead at 15:00 and check-out two days later at 11:00, so check-out
        // falls after check-in.
        pickDate(root, app.getString(R.string.CheckInTime), day, LocalTime(15, 0))
        pickDate(root, app.getString(R.string.check_out_time), day.plusDays(2), LocalTime(11, 0))
        tapText(root, app.getString(R.string.add_to_timeline))
        // The saved hotel reaches the stub after the tap returns, so the user's items are polled.
        waitFor("the hotel on the backend") { user.tripItems.isNotEmpty() }
        val saved = user.tripItems.values.single().getAsJsonObject("data")
        // A missing or JSON-null field maps to null, so the comparison fails if any of the three
        // was not sent.
        assertEquals(listOf("+351 21 885 1024", "https://tejo.example", "By the river since 1956"),
            listOf("phoneNumber", "website", "description").map { saved.get(it)?.takeUnless { v -> v.isJsonNull }?.asString })
    }

    @Test
    fun anUnknownLocationShowsTheErrorAndOpensNothing() {
        // nowhere is never published, so the destinations service has no location for it.
        val guide = open("nowhere")
        // No detail screen was started from either the guide screen or the application.
        assertNull(nextScreen(guide))
        val error = guide.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        tapText(error.requireDialog().window!!.decorView, app.getString(R.string.OK))
        assertTrue(guide.isFinishing) // OK closes the empty screen
    }
}
