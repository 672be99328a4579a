/*
 * Robolectric tests that open the address dialog from the discover map and check its title, its
 * map marker and how it reacts when the address language is switched. Each test starts a fresh
 * backend stub that holds one place with addresses in three languages, signs in, and drives time
 * through a test scheduler.
 */
package address.ui

import android.widget.TextView
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import discover2.DiscoverPresenter
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceMaps
import testing.settle
import testing.startSignedIn
import testing.tapText
import testing.waitFor
import travelstub.BackendStub
import travelstub.StubPlace
import travelstub.placesWorld

/** The address dialog (job 39), from a discover place's "Show taxi driver": the address card, its map and its languages. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressDialogFragmentTest {
    private val backend = BackendStub()
    /**
     * Handed to the app on start, so map-search delays pass only when the test advances this
     * clock.
     */
    private val clock = TestScheduler()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        DeviceMaps.install()
        // Reset because the field is static and would otherwise carry over from an earlier test.
        DiscoverPresenter.lastCameraPosition = null
        // The place lies close to the coordinates discover opens at, and its addresses, keyed by
        // language code, back the geocode answers the dialog asks for.
        backend.placesWorld().places += StubPlace("z1", "Kaiser Garden", 48.2082, 16.3738, listOf("restaurant"), "Stephansplatz", "4", "1010",
            "Wien", "Austria", "AT", addressIn = linkedMapOf("de" to "Stephansplatz 4, 1010 Wien, Österreich",
                "en" to "Stephansplatz 4, 1010 Vienna, Austria", "fr" to "Stephansplatz 4, 1010 Vienne, Autriche"))
        app = startSignedIn(backend, clock)
    }

    @After
    fun stop() = backend.stop()

    /** Discover at the place, its marker tapped and its "Show taxi driver" action; returns the dialog that opens. */
    private fun openFromDiscover(): AddressDialogFragment {
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java, DiscoverActivity.createIntent(app, 48.2080, 16.3740, false)).setup().get()
        settle()
        clock.advanceTimeBy(1, TimeUnit.SECONDS) // the map searches a moment after its camera stops
        waitFor("the place on the map") { DeviceMaps.maps.lastOrNull()?.markers.orEmpty().any { it.title == "Kaiser Garden" } }
        DeviceMaps.map.tapMarker("Kaiser Garden")
        settle()
        tapText(discover.binding.bottomSheet, "Show Taxi Driver")
        // The dialog is found by its fragment tag and returned only once its address text is
        // filled, so each test starts from a loaded address.
        return (discover.supportFragmentManager.findFragmentByTag("AddressDialog") as AddressDialogFragment)
            .also { dialog -> waitFor("the address") { dialog.binding.addressTextView.text.isNotEmpty() } }
    }

    @Test
    fun theTaxiCardShowsTheAddressOnItsMapAndInTheChosenLanguage() {
        val dialog = openFromDiscover()
        assertEquals("Kaiser Garden", dialog.binding.titleTextView.text.toString())
        // Exactly one marker is expected, at the place's latitude of 48.2082 and not at the
        // discover coordinate of 48.2080.
        assertEquals(listOf(48.2082), DeviceMaps.map.markers.map { it.position.latitude })

        // Reads each adapter entry's language code, so the French entry is picked by its code
        // instead of a fixed index.
        val languages = (0 until dialog.binding.languageSpinner.adapter.count).map { (dialog.binding.languageSpinner.adapter.getItem(it) as LanguageViewModel).languageCode }
        dialog.binding.languageSpinner.setSelection(languages.indexOf("fr"))
        waitFor("the address in French") { "Autriche" in dialog.binding.addressTextView.text }
        assertEquals("Stephansplatz 4, 1010 Vienne, Autriche", dialog.binding.addressTextView.text.toString())
        // Confirms that the French text came from a geocode request carrying language=fr.
        assertTrue(backend.received.any { it.path == "maps/api/geocode/json" && it.query!!.contains("language=fr") })
    }

    @Test
    fun aLanguageTheGeocoderCannotAnswerKeepsTheShownAddress() {
        val dialog = openFromDiscover()
        val shown = dialog.binding.addressTextView.text.toString()
        backend.placesWorld().places.clear() // the geocoder finds the address no more
        dialog.binding.languageSpinner.setSelection(1)
        settle()
        // With no answer from the geocoder, the dialog keeps the text it already showed instead of
        // clearing it.
        assertEquals(shown, dialog.binding.addressTextView.text.toString())
    }
}
