/*
 * Exercises the assistance-centre screens with a located device. deviceAt grants the location
 * permissions and feeds a network fix to the shadow LocationManager. openFromMenu reaches the
 * screen through the menu row. The tests check which centre is shown and that taps start a dialer
 * with a tel: URI. They also check that the screen finishes and opens the list of all centres when
 * the country has no centre or location is refused. Centre lookup is asynchronous, so assertions
 * wait for the texts first.
 */
package com.ixsatix.travel.contact.isos

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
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
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapMenuRow
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub

/** Job 51: the assistance centre for the country the device is in, with its phone number; the list of all centres. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ContactIsosAssistanceActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    /** The device's location services know it is at [latitude], [longitude], and the app may read them. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        // Both fine and coarse location are granted before any screen asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // The network provider is enabled before the fix is fed, and the fix is stamped with the
        // current time and 20 m accuracy.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis(); accuracy = 20f
        })
    }

    /** The menu's assistance row, and the screen it opens. */
    private fun openFromMenu(): ContactIsosAssistanceActivity {
        val intent = tapMenuRow(app, "International SOS assistance")
        // tapMenuRow only returns the intent, so the target class is checked before the screen is
        // built from it.
        assertEquals(ContactIsosAssistanceActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ContactIsosAssistanceActivity::class.java, intent).setup().get()
    }

    @Test
    fun theMenuShowsTheCentreOfTheCountryTheDeviceIsInAndCallsIt() {
        deviceAt(48.86, 2.35) // Paris
        val screen = openFromMenu()
        waitForTexts(screen.window.decorView, "+33 1 55 63 31 55") // the device's country's centre
        val shown = shownTexts(screen.window.decorView)
        // The city is matched inside a longer text, while the phone number and the other value
        // must each be a whole shown text.
        assertTrue(shown.toString(), shown.any { "Paris" in it } && "+33 1 55 63 31 55" in shown && "11BCPA000001" in shown)

        screen.findViewById<View>(R.id.callButton).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        // The call button starts ACTION_DIAL with the shown number as a tel: URI, so the user
        // still confirms the call in the dialer.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+33 1 55 63 31 55"), dial.data)
    }

    @Test
    fun inACountryWithoutACentreTheListOfAllCentresOpensAndDialsTheOneTapped() {
        deviceAt(52.52, 13.40) // Berlin: no centre in Germany
        val screen = openFromMenu()
        // The screen finishes itself once it finds no centre, and the list is started from the
        // application context, which is why the next intent is read from the app's shadow.
        waitFor("the list of all centres") { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(IsosAssistanceCenterListActivity::class.java.name, next.component?.className)
        val list = Robolectric.buildActivity(IsosAssistanceCenterListActivity::class.java, next).setup().get()
            .also { waitForTexts(it.window.decorView, "Current location", "London (+44 20 8762 8008)") }
        val shown = shownTexts(list.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Current location", "London (+44 20 8762 8008)")))

        // Typing into the search bar filters the rows, and settle lets the filter apply before the
        // tap.
        list.findViewById<EditText>(R.id.searchBar).setText("Singa")
        settle()
        // Each row's text joins the city and its number, and tapping it dials that number.
        tapText(list.window.decorView, "Singapore (+65 6338 7800)")
        assertEquals(Uri.parse("tel:+65 6338 7800"), shadowOf(list).nextStartedActivity.data)
    }

    @Test
    fun theListsCurrentLocationRowDialsTheCentreOfTheCountryTheDeviceIsIn() {
        deviceAt(51.5, -0.12) // London
        val intent = Intent(app, IsosAssistanceCenterListActivity::class.java)
        val list = Robolectric.buildActivity(IsosAssistanceCenterListActivity::class.java, intent).setup().get().also { settle() }
        tapText(list.window.decorView, "Current location")
        // The current-location row dials only after the device's country is resolved, so the test
        // waits for a started activity.
        waitFor("the dialer") { shadowOf(list).peekNextStartedActivity() != null } // once the device's country is known
        assertEquals(Uri.parse("tel:+44 20 8762 8008"), shadowOf(list).nextStartedActivity.data)
    }

    @Test
    fun withoutLocationPermissionTheListOpens() {
        val screen = openFromMenu()
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Every requested permission is answered with -1, which is PERMISSION_DENIED, under the
        // screen's own request code.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        assertTrue(screen.isFinishing)
        // A refused request makes the screen finish and start the centre list from the application
        // context.
        assertEquals(IsosAssistanceCenterListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
