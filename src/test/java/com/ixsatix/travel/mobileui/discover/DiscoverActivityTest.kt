/*
 * Tests the Discover screen against a BackendStub that holds a small world of places: four nearby
 * places, a merchant's category with two offices, and three New York restaurants. Searches wait on
 * an RxJava TestScheduler, so a test runs search() after opening Discover or changing its
 * category, then reads the results as marker titles on the maps DeviceMaps records. Screens that
 * Discover starts for a result (the category overflow and the filters) are built from the recorded
 * intent, and their result is returned with receiveResult. The map state that Discover keeps in a
 * static field is reset before each test.
 */
package com.ixsatix.travel.mobileui.discover

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.bottomBar.BottomBar
import com.ixsatix.travel.mobileui.discover.filterOverflowScreen.DiscoverCategoryOverflowActivity
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoActivity
import com.ixsatix.travel.mobileui.bottomBar.BottomBarItem
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import discover2.DiscoverPresenter
import address.ui.AddressDialogFragment
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.joda.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.DeviceLocation
import testing.DeviceMaps
import testing.openDeepLink
import testing.settle
import testing.shownTexts
import testing.startSignedIn
import testing.tapText
import testing.tripOnBackend
import testing.waitFor
import testing.waitForTexts
import testing.shownWithText
import travelstub.BackendStub
import travelstub.PlacesWorld
import travelstub.StubCustomCategory
import travelstub.StubCustomPlace
import travelstub.StubPlace
import travelstub.placesWorld

/** Discover (job 35): places near a point by category, on the map and in the sheet of a tapped place. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = [DeviceLocation::class], qualifiers = "h1600dp")
class DiscoverActivityTest {
    private val backend = BackendStub()
    /**
     * A virtual clock handed to the app. Work scheduled on it does not run until the test advances
     * it, which is how search() releases the delayed search.
     */
    private val clock = TestScheduler()
    /**
     * Set by startSignedIn in start(). The tests use it to resolve strings, grant permissions and
     * read the activities the app started.
     */
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        // Installed before any screen opens, so DeviceMaps.map and DeviceMaps.maps see the maps
        // that this test's screens create.
        DeviceMaps.install()
        DiscoverPresenter.lastCameraPosition = null // the map's last camera outlives a screen, not a process
        // Three places lie within a few hundred metres of the deep links' point (52.3676, 4.9041):
        // two restaurants and a cafe. Harbour Grill is in Rotterdam and only shows where the
        // device is moved there. Only Canal Kitchen has a phone and a website, which its sheet
        // shows as Call and Website.
        backend.placesWorld().places += listOf(
            StubPlace("p1", "Canal Kitchen", 52.3680, 4.9050, listOf("restaurant", "food"), "Prinsengracht", "12", "1015 DX", "Amsterdam",
                "Netherlands", "NL", phone = "+31 20 555 0101", website = "https://canal.example"),
            StubPlace("p2", "Dam Bistro", 52.3730, 4.8930, listOf("restaurant"), "Damrak", "3", "1012 LG", "Amsterdam", "Netherlands", "NL"),
            StubPlace("p3", "Bean There", 52.3670, 4.9030, listOf("cafe"), "Spui", "5", "1012 WX", "Amsterdam", "Netherlands", "NL"),
            StubPlace("p4", "Harbour Grill", 51.9225, 4.4792, listOf("restaurant"), "Wijnhaven", "1", "3011 WH", "Rotterdam", "Netherlands", "NL"),
        )
        // the merchant's own category and place, which the sign-in's category sync stores
        backend.placesWorld().customCategories["m1"] = mutableListOf(StubCustomCategory("f1", "Our offices", 1, "#003781", "https://cdn.example/office.png"))
        // Amsterdam Office lies near the deep links' point and Utrecht Office lies outside the
        // map's bounds there, so picking the category shows only the first.
        backend.placesWorld().customPlaces["m1"] = mutableListOf(
            StubCustomPlace("o1", "f1", "Amsterdam Office", 52.3690, 4.9000, "Herengracht 100", "Amsterdam", "1015 BS", "Netherlands"),
            StubCustomPlace("o2", "f1", "Utrecht Office", 52.0907, 5.1214, "Oudegracht 1", "Utrecht", "3511 AA", "Netherlands"),
        )
        // restaurants in the United States come from the restaurant search, whose cuisines and diets the filters use
        backend.merchant("m1").features.getAsJsonObject("discover").add("contentProviders", com.google.gson.JsonArray().apply { add("alrevia") })
        // The three restaurants sit around 40.7128, -74.0060. Lotus Garden is Asian, Green Leaf is
        // a salad place with a gluten-free diet, and Burger Barn is a burger place, and these
        // values decide what each filter keeps.
        backend.placesWorld().restaurants += listOf(
            PlacesWorld.Restaurant("r1", "Lotus Garden", 40.7130, -74.0050, "Asian", street = "Mott St 10", city = "New York"),
            PlacesWorld.Restaurant("r2", "Green Leaf", 40.7120, -74.0070, "Salads", listOf("Gluten-free"), "Broadway 5", "New York"),
            PlacesWorld.Restaurant("r3", "Burger Barn", 40.7140, -74.0065, "Burger", street = "Canal St 7", city = "New York"),
        )
        app = startSignedIn(backend, clock)
        // Drops the activities started while signing in, so a later nextStartedActivity returns
        // only what the test triggered, such as the bottom bar's Discover.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = backend.stop()

    /** Opens [link] as the system sends it and returns the screen the app starts for it. */
    private fun open(link: String): Intent = openDeepLink(app, link).single { it.component?.className == DiscoverActivity::class.java.name }

    /**
     * Builds Discover from the given intent, brings it through create, start and resume, then lets
     * its first search finish.
     */
    private fun discover(intent: Intent) = Robolectric.buildActivity(DiscoverActivity::class.java, intent).setup().get().also { search() }

    /** Lets the map's search run: it waits a moment on the app's clock after the camera stops. */
    private fun search() {
        // The first settle lets the camera stop and schedule the search, the one-second advance
        // releases that search on the test clock, and the last settle lets the answer reach the
        // map.
        settle()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        settle()
    }

    /**
     * The titles of the current map's markers, as a set, so neither order nor duplicates matter.
     */
    private fun markers() = DeviceMaps.map.markers.map { it.title }.toSet()

    /** Waits until the map shows [title]'s marker: the search's answer. */
    private fun onMap(title: String) = waitFor("$title on the map") { DeviceMaps.maps.lastOrNull()?.markers.orEmpty().any { it.title == title } }

    /** Taps the list row showing [text] (its click area, R.id.clickView). */
    private fun tapRow(root: View, text: String) {
        var row = shownWithText(root, text, whole = true).first()
        // Climbs from the matched text view through its parents until one contains the row's
        // clickView, since the text itself is not the clickable view.
        while (row.findViewById<View>(R.id.clickView) == null) row = row.parent as View
        row.findViewById<View>(R.id.clickView).performClick()
        settle()
    }

    /** Scrolls the category bar of [discover] to the tile labelled [label] and taps it. */
    private fun tapCategory(discover: DiscoverActivity, label: String) {
        // The category bar is a RecyclerView, and only laid-out tiles can be found by tapText, so
        // the bar is first scrolled to the tile's index.
        val bar = discover.binding.recyclerView
        val adapter = bar.adapter as mobileui.discover.adapter.PlaceCategoryAdapter
        // indexOfFirst gives -1 for a missing label; the assertion then fails and its message
        // lists every label the adapter holds.
        bar.scrollToPosition(adapter.items.indexOfFirst { it.text == label }.also { assertTrue(adapter.items.map { it.text }.toString(), it >= 0) })
        settle()
        tapText(bar, label)
    }

    @Test
    fun theDeepLinksPointShowsItsRestaurantsAndATappedOneItsDetails() {
        val discover = discover(open("roadmapp://deeplink/discover?latitude=52.3676&longitude=4.9041&category=restaurant"))
        onMap("Canal Kitchen")

        assertEquals(52.3676, DeviceMaps.map.camera.target.latitude, 1e-6)
        assertEquals(setOf("Canal Kitchen", "Dam Bistro"), markers()) // not the cafe, not the far one
        // The stub records each request; this shows that the search asked for the category named
        // in the link.
        assertTrue(backend.received.any { it.path == "maps/api/place/nearbysearch/json" && it.query!!.contains("type=restaurant") })
        assertFalse(discover.binding.textView.isShown) // Google's places have no cuisines to filter on

        DeviceMaps.map.tapMarker("Canal Kitchen")
        // The address joins the place's number and street, its postcode and city, and its country,
        // so "12", "Prinsengracht", "1015 DX", "Amsterdam" and "Netherlands" become "12
        // Prinsengracht, 1015 DX Amsterdam, Netherlands".
        waitForTexts(discover.binding.bottomSheet, "12 Prinsengracht, 1015 DX Amsterdam, Netherlands") // the place's details
        val sheet = shownTexts(discover.binding.bottomSheet)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Canal Kitchen", "12 Prinsengracht, 1015 DX Amsterdam, Netherlands", "Call", "Website")))
    }

    @Test
    fun theBottomBarsDiscoverShowsPlacesAroundTheDevice() {
        // Location is granted and the device placed at Rotterdam, so Discover opened without a
        // link centres there.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        DeviceLocation.moveDeviceTo(app, 51.9230, 4.4790)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, Intent(app, TimelineActivity::class.java)).setup().get()
        settle()
        // item4 of the bottom bar opens Discover. The intent is then taken from the app's queue,
        // which start() cleared.
        timeline.findViewById<BottomBar>(R.id.bottomBar).findViewById<BottomBarItem>(R.id.item4).performClick()
        val discover = discover(shadowOf(app).nextStartedActivity)
        onMap("Harbour Grill")

        assertEquals(51.9230, DeviceMaps.map.camera.target.latitude, 1e-6)
        // Only Harbour Grill lies near Rotterdam, so none of the Amsterdam places appear.
        assertEquals(setOf("Harbour Grill"), markers())
    }

    @Test
    fun anotherCategoryOfTheBarShowsItsPlaces() {
        val discover = discover(open("roadmapp://deeplink/discover?latitude=52.3676&longitude=4.9041&category=restaurant"))
        // Another category starts another search, which again waits on the test clock, hence
        // search() next.
        tapCategory(discover, "Café")
        search()
        onMap("Bean There")
        assertEquals(setOf("Bean There"), markers())
    }

    @Test
    fun theMoreTileListsTheSyncedCategoriesAndThePickedOneFiltersDiscover() {
        val discover = discover(open("roadmapp://deeplink/discover?latitude=52.3676&longitude=4.9041&category=restaurant"))
        // The More tile starts the overflow screen for a result rather than filtering in place.
        tapCategory(discover, app.getString(R.string.More))
        val more = shadowOf(discover).nextStartedActivityForResult
        val overflow = Robolectric.buildActivity(DiscoverCategoryOverflowActivity::class.java, more.intent).setup().get()
        // Waits for both the synced merchant category and a built-in group before reading the
        // list.
        waitForTexts(overflow.window.decorView, "Our offices", "Transport")
        val listed = shownTexts(overflow.window.decorView)
        println("OVERFLOW " + listed)
        assertTrue(listed.toString(), listed.contains("Our offices"))
        assertTrue(listed.toString(), "Transport" in listed) // the group over car rental, stations and taxi stands

        tapRow(overflow.window.decorView, "Our offices")
        // The overflow's result is delivered to Discover by hand, because Robolectric does not
        // pass it between activities built separately.
        shadowOf(discover).receiveResult(more.intent, shadowOf(overflow).resultCode, shadowOf(overflow).resultIntent)
        search()
        onMap("Amsterdam Office")
        assertEquals(setOf("Amsterdam Office"), markers()) // the category's places inside the map's bounds
    }

    @Test
    fun restaurantFiltersNarrowTheRestaurantsShown() {
        // A New York point, where the restaurant search configured in start() supplies the places.
        val discover = discover(open("roadmapp://deeplink/discover?latitude=40.7128&longitude=-74.0060&category=restaurant"))
        onMap("Lotus Garden")
        assertEquals(setOf("Lotus Garden", "Green Leaf", "Burger Barn"), markers())

        tapText(discover.binding.root, app.getString(R.string.Filters))
        val asked = shadowOf(discover).nextStartedActivityForResult
        val filters = Robolectric.buildActivity(TalraZoActivity::class.java, asked.intent).setup().get()
        // Waits until the first, second and last cuisine chips have loaded before anything is
        // tapped.
        waitForTexts(filters.window.decorView, app.getString(R.string.Asian), app.getString(R.string.Burger), app.getString(R.string.Vietnamese))
        // each group shows all its chips: the first, second and last cuisine
        assertTrue(shownTexts(filters.window.decorView).containsAll(listOf(app.getString(R.string.Asian), app.getString(R.string.Burger), app.getString(R.string.Vietnamese))))
        // One cuisine and one diet are chosen, two filters in all.
        tapText(filters.window.decorView, app.getString(R.string.Burger))
        tapText(filters.window.decorView, app.getString(R.string.GlutenFree))
        filters.onBackPressedDispatcher.onBackPressed() // leaving applies the filters
        settle()
        shadowOf(discover).receiveResult(asked.intent, shadowOf(filters).resultCode, shadowOf(filters).resultIntent)
        search()
        // The old markers stay until the filtered answer arrives, so the wait is for Lotus Garden,
        // the one restaurant that neither chip keeps, to leave the map.
        waitFor("the filtered restaurants") { "Lotus Garden" !in markers() }

        // FiltersCount is filled with 2, one for each chip tapped.
        assertEquals(app.getString(R.string.FiltersCount, 2), discover.binding.textView.text.toString())
        assertEquals(setOf("Burger Barn", "Green Leaf"), markers()) // a cuisine or a diet chosen
    }

    @Test
    fun aPlaceTheDetailsServiceNoLongerKnowsClosesItsSheet() {
        val discover = discover(open("roadmapp://deeplink/discover?latitude=52.3676&longitude=4.9041&category=restaurant"))
        onMap("Dam Bistro")
        // Removed after its marker is shown, so the stub no longer knows p2 when the tap asks for
        // its details.
        backend.placesWorld().places.removeAll { it.id == "p2" }
        DeviceMaps.map.tapMarker("Dam Bistro")
        // Polls until the presenter has cleared its selected place after the failed details
        // lookup.
        waitFor("the sheet closed") { discover.discoverPresenter.selectedPlace == null }
        assertEquals(null, discover.discoverPresenter.selectedPlace)
        assertFalse(shownTexts(discover.binding.bottomSheet).contains("Dam Bistro"))
    }

    @Test
    fun aTappedPlacesPhotosFillThePager() {
        // A restaurant next to the link's point with two photo references, which should give the
        // pager two pages.
        backend.placesWorld().places += StubPlace("p5", "Photo Cafe", 52.3678, 4.9045, listOf("restaurant"), "Spui", "7", "1012 WX", "Amsterdam",
            "Netherlands", "NL", photos = listOf("ph-1", "ph-2"))
        val discover = discover(open("roadmapp://deeplink/discover?latitude=52.3676&longitude=4.9041&category=restaurant"))
        onMap("Photo Cafe")
        DeviceMaps.map.tapMarker("Photo Cafe")
        waitFor("the place's photos") { discover.binding.viewPager.isShown }
        assertEquals(2, discover.binding.viewPager.adapter?.itemCount)
    }

    @Test
    fun aTrainsDepartureMarkerOffersATaxiToTheDepartureAddress() {
        // single() fails unless the stub holds exactly one user, the one signed in by start().
        val user = backend.users.values.single()
        // A trip that starts tomorrow, with no hotel item.
        tripOnBackend(user, "trip-1", "Porto visit", startIn = 1, withHotel = false)
        val day = LocalDate.now().plusDays(1)
        // The train starts tomorrow at 38.77, -9.10, the point the deep link centres on, and ends
        // in Porto at 41.15, -8.59. Its departure city is Lisboa and its arrival city is Porto.
        user.tripItems["train-1"] = com.google.gson.JsonParser.parseString(
            """{"id":"train-1","type":"train","dateTimeStart":"${day}T09:00:00+0000","dateTimeEnd":"${day}T11:00:00+0000",
               "startLocation":{"latitude":38.77,"longitude":-9.10},"endLocation":{"latitude":41.15,"longitude":-8.59},"isPassive":false,"isRemovable":true,
               "data":{"carrierName":"CP","departureStationName":"Lisboa Oriente","arrivalStationName":"Porto Campanha",
               "departureLocationCity":"Lisboa","departureLocationCountry":"Portugal","arrivalLocationCity":"Porto","arrivalLocationCountry":"Portugal"}}"""
        ).asJsonObject
        val discover = discover(open("roadmapp://deeplink/discover?latitude=38.77&longitude=-9.10&category=restaurant"))
        onMap("CP")
        DeviceMaps.map.tapMarker("CP") // the departure end, named by its carrier
        settle()
        // The button is in the tapped marker's bottom card; the dialog it opens is then looked up
        // by its tag.
        tapText(discover.binding.bottomCard, "Show Taxi Driver")
        val dialog = discover.supportFragmentManager.findFragmentByTag("AddressDialog") as AddressDialogFragment
        val address = dialog.requireView().findViewById<android.widget.TextView>(R.id.addressTextView).text.toString()
        // The address must be the departure end's: it contains Lisboa and not Porto.
        assertTrue(address, "Lisboa" in address && "Porto" !in address)
    }
}
