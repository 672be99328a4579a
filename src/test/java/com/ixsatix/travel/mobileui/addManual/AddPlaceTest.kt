package com.ixsatix.travel.mobileui.addManual

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.model.ManualPlaceViewModel
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceActivity
import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import travelstub.BackendStub

/** Job 19: a place picked on the discover screen, its visit timed and saved to the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddPlaceTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private lateinit var screen: AddPlaceActivity

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
        // the screen as discover's "add to timeline" opens it (app.bottomsheet.AddManualPlaceAction) for a restaurant found on Google
        val place = ManualPlaceViewModel("Taberna Azul", CoordinateViewModel(38.71, -9.14), PlaceViewCategory.Restaurant, "p-azul",
            "+351 21 000 0000", null, null, null, 4.5, 120, null, "Google", listOf())
        val app = RuntimeEnvironment.getApplication()
        screen = Robolectric.buildActivity(AddPlaceActivity::class.java,
            Intent().setClass(app, AddPlaceActivity::class.java).putExtra("placeViewModel", place)).setup().get()
        settle()
    }

    @After
    fun stop() = backend.stop()

    private val root get() = screen.window.decorView

    @Test
    @Config(qualifiers = "h2000dp")
    fun aPlaceWithItsVisitTimeIsSavedAndShown() {
        val day = LocalDate.now().plusDays(10)
        println("FORM " + shownTexts(root))
        pickDate(root, screen.getString(R.string.From), day, LocalTime(12, 30))
        pickDate(root, screen.getString(R.string.Until), day, LocalTime(14, 0))
        tapText(root, screen.getString(R.string.add_to_timeline))
        settle()
        println("ITEMS " + user.tripItems)
        assertEquals(1, user.tripItems.size)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        println("TIMELINE $shown")
        assertTrue(shown.toString(), shown.indexOf("Restaurant").let { it >= 0 && shown[it + 1] == "Taberna Azul" })
    }
}
