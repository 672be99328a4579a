package com.ixsatix.travel.mobileui.syneTor

import android.content.Intent
import app.loyalty4.SearchLoyaltyProgramFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.userProfile.tapRow
import com.ixsatix.travel.mobileui.userProfile.typeInto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import radiogroup.dialog.RadioGroupDialogFragment
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import testing.tapText
import travelstub.BackendStub
import travelstub.LoyaltyProgram
import travelstub.loyaltyPrograms

/** Job 54 (part): the menu's "Loyalty programs": the empty list, the membership form, the service's programmes searched by category and name. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class SyneTorActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        backend.loyaltyPrograms().addAll(listOf(
            LoyaltyProgram("p1", "SkyMiles", "Delta", "Airline"),
            LoyaltyProgram("p2", "Bonvoy", "Marriott", "Hotel"),
            LoyaltyProgram("p3", "Sky Club", "Skyline", "Airline")))
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    /** The category picker's dialog: [category] chosen and confirmed. */
    private fun pickCategory(screen: SyneTorActivity, category: String) {
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<RadioGroupDialogFragment>().single()
        val window = picker.requireDialog().window!!.decorView
        tapText(window, category)
        tapText(window, app.getString(R.string.SaveCategory))
    }

    @Test
    fun theSearchedProgrammeFillsTheMembershipForm() {
        val opened = tapMenuRow(app, app.getString(R.string.SyneTor))
        assertEquals(SyneTorActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(SyneTorActivity::class.java, opened).setup().get()
        settle()
        val root = screen.window.decorView
        assertTrue(app.getString(R.string.NoSyneTorTitle) in shownTexts(root))
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        typeInto(root, app.getString(R.string.MembershipNumber), "DL-778899")
        tapRow(root, app.getString(R.string.Category))
        pickCategory(screen, app.getString(R.string.Airline))
        tapRow(root, app.getString(R.string.LoyaltyProgram))
        // the service's airline programmes (not its hotel one), narrowed by the search
        assertTrue(shownTexts(root).containsAll(listOf("SkyMiles", "Sky Club")))
        assertTrue("Bonvoy" !in shownTexts(root))
        typeInto(root, app.getString(R.string.SearchForALoyaltyProgram), "miles")
        assertTrue("Sky Club" !in shownTexts(root))
        tapRow(root, "SkyMiles")
        assertTrue(screen.supportFragmentManager.fragments.none { it is SearchLoyaltyProgramFragment })
        assertTrue(shownTexts(root).containsAll(listOf("DL-778899", app.getString(R.string.Airline), "SkyMiles")))
    }

    @Test
    fun aFormWithoutNumberIsNotSaved() {
        val screen = Robolectric.buildActivity(SyneTorActivity::class.java, Intent().setClass(app, SyneTorActivity::class.java)).setup().get()
        settle()
        val root = screen.window.decorView
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        assertTrue(shownTexts(root).toString(), shownTexts(root).contains(app.getString(R.string.FillInAllFields)))
        assertTrue(backend.received.none { it.path == "1/memberships" && it.method == "POST" })
    }
}
