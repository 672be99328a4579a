/*
 * Runs the loyalty programmes screen in Robolectric against a stubbed backend whose catalogue has
 * three programmes, two of them in the same category, and waits until sign-in has copied them into
 * the local database. Tests reach the screen from the menu, a deep link or a plain intent, and
 * drive the form by its row labels. They then compare three views of the data: the stub's
 * memberships, the local store read back through the app's cipher, and the texts on screen.
 * storeStatesDuring records each committed state of the memberships table, so a delete followed by
 * a reload can be checked for any moment in which a reader would find a membership missing.
 */
package com.ixsatix.travel.mobileui.syneTor

import android.content.Intent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.InvalidationTracker
import app.crypto.TinkStringCipher
import app.storage.LoyaltyProgramMembershipsRepositoryImpl
import app.loyalty4.SearchLoyaltyProgramFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.userProfile.fieldValue
import com.ixsatix.travel.mobileui.userProfile.tapRow
import com.ixsatix.travel.mobileui.userProfile.typeInto
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.mapper.LoyaltyProgramMembershipMapper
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
import java.util.concurrent.CopyOnWriteArrayList
import radiogroup.dialog.RadioGroupDialogFragment
import testing.openDeepLink
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.LoyaltyProgram
import travelstub.loyaltyPrograms
import travelstub.memberships

/**
 * Job 54: the menu's "Loyalty programs": the empty list, the membership form, the service's programmes searched by category
 * and name; a membership added, edited and deleted on the service and in the app's store; the synetor link opens one membership.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class SyneTorActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh stub, which stop() shuts
     * down.
     */
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        // Two airline programmes share the "Sky" prefix but only one contains "miles", so the
        // search can be told apart from the category filter; the hotel programme is the one that
        // filter must leave out.
        backend.loyaltyPrograms().addAll(listOf(
            LoyaltyProgram("p1", "SkyMiles", "Delta", "Airline"),
            LoyaltyProgram("p2", "Bonvoy", "Marriott", "Hotel"),
            LoyaltyProgram("p3", "Sky Club", "Skyline", "Airline")))
        app = startSignedInThroughSaml(backend)
        // the programmes that the forms search: the sign-in's start-up stores the service's
        waitFor("the programmes stored") { SyneTorDatabase.instance?.loyaltyProgramDao()?.getAllSyneTor()?.blockingFirst()?.isNotEmpty() == true }
    }

    @After
    fun stop() = backend.stop()

    /** The category picker's dialog: [category] chosen and confirmed. */
    private fun pickCategory(screen: SyneTorActivity, category: String) {
        // single() fails unless exactly one category dialog is attached, so a picker left over
        // from an earlier step shows up here.
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<RadioGroupDialogFragment>().single()
        // A dialog fragment draws in its own window, so its texts are tapped in that window's view
        // tree and not the activity's.
        val window = picker.requireDialog().window!!.decorView
        tapText(window, category)
        tapText(window, app.getString(R.string.SaveCategory))
    }

    /**
     * Assumes the stub holds exactly one user; single() throws otherwise.
     */
    private val user get() = backend.users.values.single()

    /** The memberships that the app's store holds: its rows (no number in the clear) read back with the app's cipher. */
    private fun stored(): List<LoyaltyProgramMembershipModel> {
        val database = SyneTorDatabase.instance!!
        // Checks the raw rows first: no row's JSON may contain the membershipNumber key, so a
        // number stored in the clear fails the test.
        assertTrue(database.loyaltyProgramDao().getAllLoyaltyProgramMemberships().blockingFirst().none { "membershipNumber" in it.json })
        // Reads back through the repository and mapper with a cipher built from the app, so the
        // numbers are decoded the way the app itself decodes them.
        return LoyaltyProgramMembershipsRepositoryImpl(database, LoyaltyProgramMembershipMapper(TinkStringCipher(app)))
            .getLoyaltyProgramMemberships().blockingGet()
    }

    /**
     * Runs [steps] with the memberships (their ids) that the store held after each of its writes meanwhile, as any other reader
     * of the store could find them: the store's change tracker runs on the writing thread as each write commits.
     */
    private fun storeStatesDuring(steps: (List<List<String>>) -> Unit): List<List<String>> {
        val database = SyneTorDatabase.instance!!
        // A thread-safe list, because the observer appends from the writing thread while the test
        // thread reads its size.
        val states = CopyOnWriteArrayList<List<String>>()
        // Watches only the memberships table; each notification stores its ids sorted, so states
        // compare as plain lists.
        val reader = object : InvalidationTracker.Observer("loyaltyProgramMemberships") {
            override fun onInvalidated(tables: Set<String>) {
                // Queries the database at notification time, so each snapshot is what is committed
                // then; use closes the cursor.
                states += database.query("SELECT id FROM loyaltyProgramMemberships ORDER BY id", null).use { rows ->
                    generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.toList()
                }
            }
        }
        // The default executor keeps normal background and main-thread work for everything except
        // the tracker's refresh.
        val background = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Only the tracker's refresh runs inline on the calling thread, so the observer sees
            // each write as it commits; queued on a background thread, the refresh could run later
            // and miss a state between two writes.
            override fun executeOnDiskIO(runnable: Runnable) =
                if (runnable === database.invalidationTracker.refreshRunnable) runnable.run() else background.executeOnDiskIO(runnable)
            override fun postToMainThread(runnable: Runnable) = background.postToMainThread(runnable)
            override fun isMainThread() = background.isMainThread
        })
        // Added after the delegate is set, so this observer's refreshes go through it.
        database.invalidationTracker.addObserver(reader)
        try {
            steps(states)
        } finally {
            database.invalidationTracker.removeObserver(reader)
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        // The list is no longer written once the observer is removed.
        return states
    }

    /** A membership of catalogue programme [program] that the service already holds for the user. */
    private fun held(id: String, program: String, number: String) {
        // single() fails if the programme id is unknown or appears more than once.
        val p = backend.loyaltyPrograms().single { it.id == program }
        // Writes the membership straight into the stub, copying the programme's name, company and
        // category from the catalogue entry.
        backend.memberships(user)[id] = JsonObject().apply {
            addProperty("id", id); addProperty("membershipNumber", number); addProperty("loyaltyProgramId", p.id)
            addProperty("loyaltyProgramName", p.name); addProperty("loyaltyProgramCompany", p.company); addProperty("category", p.category)
        }
    }

    /** The memberships screen as the menu opens it, once it shows [showing]. */
    private fun openFromMenu(vararg showing: String): SyneTorActivity {
        // tapMenuRow returns the intent the menu row started; building the activity from it gives
        // the screen the same extras.
        val opened = tapMenuRow(app, app.getString(R.string.SyneTor))
        assertEquals(SyneTorActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(SyneTorActivity::class.java, opened).setup().get().also { waitForTexts(it.window.decorView, *showing) }
    }

    @Test
    fun theSearchedProgrammeFillsTheMembershipForm() {
        // Waits for the empty-list title, as no membership exists yet.
        val screen = openFromMenu(app.getString(R.string.NoSyneTorTitle))
        val root = screen.window.decorView
        assertTrue(app.getString(R.string.NoSyneTorTitle) in shownTexts(root))
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        typeInto(root, app.getString(R.string.MembershipNumber), "DL-778899")
        tapRow(root, app.getString(R.string.Category))
        pickCategory(screen, app.getString(R.string.Airline))
        // The programme search lists only the picked category, so the hotel programme must be
        // absent.
        tapRow(root, app.getString(R.string.LoyaltyProgram))
        // the service's airline programmes (not its hotel one), narrowed by the search
        waitForTexts(root, "SkyMiles", "Sky Club")
        assertTrue(shownTexts(root).containsAll(listOf("SkyMiles", "Sky Club")))
        assertTrue("Bonvoy" !in shownTexts(root))
        // Typing "miles" must drop "Sky Club" even though it is in the same category.
        typeInto(root, app.getString(R.string.SearchForALoyaltyProgram), "miles")
        waitFor("the programmes narrowed") { "Sky Club" !in shownTexts(root) }
        assertTrue("Sky Club" !in shownTexts(root))
        tapRow(root, "SkyMiles")
        // Picking a programme closes the search fragment and returns to the form.
        assertTrue(screen.supportFragmentManager.fragments.none { it is SearchLoyaltyProgramFragment })
        waitForTexts(root, "SkyMiles")
        assertTrue(shownTexts(root).containsAll(listOf("DL-778899", app.getString(R.string.Airline), "SkyMiles")))
    }

    @Test
    fun aMembershipShowsItsProgrammesInitialsOnItsCard() {
        // The double space checks that the card's initials come from the two words, giving "MM",
        // and that the empty gap adds no letter.
        backend.loyaltyPrograms() += LoyaltyProgram("p4", "Miles  More", "Lufthansa", "Airline") // two spaces in a row
        held("m3", "p4", "LH-1")
        val shown = shownTexts(openFromMenu("LH-1").window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("MM", "Miles  More", "LH-1")))
    }

    @Test
    fun aFormWithoutNumberIsNotSaved() {
        // Built from a plain intent without the menu, since only the form's check matters here.
        val screen = Robolectric.buildActivity(SyneTorActivity::class.java, Intent().setClass(app, SyneTorActivity::class.java)).setup().get()
        settle()
        val root = screen.window.decorView
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        // The second tap on the same label hits the form's add button while the number is still
        // empty.
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        waitForTexts(root, app.getString(R.string.FillInAllFields))
        assertTrue(shownTexts(root).toString(), shownTexts(root).contains(app.getString(R.string.FillInAllFields)))
        // Nothing may be posted to the memberships endpoint when the form is refused.
        assertTrue(backend.received.none { it.path == "1/memberships" && it.method == "POST" })
    }

    @Test
    fun anAddedMembershipIsSavedAndListed() {
        val screen = openFromMenu()
        val root = screen.window.decorView
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        typeInto(root, app.getString(R.string.MembershipNumber), "DL-778899")
        tapRow(root, app.getString(R.string.Category))
        pickCategory(screen, app.getString(R.string.Airline))
        tapRow(root, app.getString(R.string.LoyaltyProgram))
        tapRow(root, "SkyMiles")
        tapText(root, app.getString(R.string.AddLoyaltyProgram))
        // Saving returns to the list fragment; the wait needs both that fragment and the new
        // number on screen.
        waitFor("the list") { screen.supportFragmentManager.fragments.any { it is SyneTorFragment } && "DL-778899" in shownTexts(root) }

        // single() also proves that exactly one membership was created on the service.
        val saved = backend.memberships(user).values.single()
        assertEquals(listOf("DL-778899", "p1"), listOf(saved["membershipNumber"].asString, saved["loyaltyProgramId"].asString))
        // The local store holds it too, and it decodes to the same number.
        assertEquals(listOf("SkyMiles" to "DL-778899"), stored().map { it.loyaltyProgramName to it.membershipNumber })
        assertTrue(shownTexts(root).contains("SkyMiles"))
    }

    @Test
    fun theLinkOpensTheMembershipWhichIsEditedThenDeleted() {
        // Two memberships, so the link must open m2 by its id and the later delete must leave m1
        // alone.
        held("m1", "p2", "MR-1")
        held("m2", "p1", "DL-2")
        // openDeepLink returns the intents the link started; the last one is the screen to build.
        val screen = Robolectric.buildActivity(SyneTorActivity::class.java, openDeepLink(app, "roadmapp://deeplink/synetor?membershipId=m2").last())
            .setup().get()
        waitFor("the membership's sheet") { screen.supportFragmentManager.fragments.any { it is ComponentsBottomSheet } }
        val root = screen.window.decorView
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<ComponentsBottomSheet>().single()
        waitForTexts(sheet.requireView(), "SkyMiles", "DL-2")
        assertTrue(shownTexts(sheet.requireView()).containsAll(listOf("SkyMiles", "DL-2")))

        // the sheet's programme opens the membership's form
        tapRow(sheet.requireView(), "SkyMiles")
        // The form fills asynchronously, so the test polls until the number field has a value.
        waitFor("the membership's form") { fieldValue(root, app.getString(R.string.MembershipNumber)).isNotEmpty() }
        assertEquals("DL-2", fieldValue(root, app.getString(R.string.MembershipNumber)))
        typeInto(root, app.getString(R.string.MembershipNumber), "DL-3")
        tapText(root, app.getString(R.string.Save))
        waitFor("the list") { "DL-3" in shownTexts(root) }
        assertEquals("DL-3", backend.memberships(user).getValue("m2")["membershipNumber"].asString)
        // The store is refilled after the save, so the test polls until it holds the edited number
        // next to the untouched one.
        waitFor("the local copy") { stored().map { it.membershipNumber }.toSet() == setOf("MR-1", "DL-3") }

        // the card, its sheet, the form's delete icon and the delete sheet
        tapRow(root, "DL-3")
        tapRow(screen.supportFragmentManager.fragments.filterIsInstance<ComponentsBottomSheet>().single().requireView(), "SkyMiles")
        val icons = ArrayList<View>()
        // Delete is an icon found by its content description; more than one may exist in the tree,
        // so only the shown one is clicked.
        root.findViewsWithText(icons, app.getString(R.string.Delete), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        icons.single { it.isShown }.performClick()
        settle()
        // the list shows the store's memberships, then refills the store from the service's: no reader finds the other one gone
        val states = storeStatesDuring { states ->
            tapRow(root, app.getString(R.string.DeleteLoyaltyProgram))
            waitFor("the list") { screen.supportFragmentManager.fragments.any { it is SyneTorFragment } && "DL-3" !in shownTexts(root) }
            waitFor("the store refilled from the service") { states.size >= 2 } // the delete, the reload
        }
        // Each snapshot must be exactly m1: an empty one would mean the store was cleared before
        // its refill, and one with m2 would mean the delete never reached the store.
        assertTrue(states.toString(), states.all { it == listOf("m1") })
        assertEquals(setOf("m1"), backend.memberships(user).keys)
        // Both the service and the decoded store end with only the untouched membership.
        assertEquals(listOf("MR-1"), stored().map { it.membershipNumber })
    }
}
