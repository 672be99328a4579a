/*
 * Drives the app's shared dialogs in Robolectric against a BackendStub that is started with the
 * app before each test and stopped after it. Each test reaches a dialog the way the screens do,
 * reads the texts it shows, taps a button and checks the effect on the clipboard, on started
 * activities or on permission requests. Dialogs are found by fragment tag or type in the
 * activity's fragment managers. Their texts are read from the dialog window's decor view, because
 * a dialog draws in its own window and not in the activity's hierarchy.
 */
package app.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import app.permissions.AppRationaleDialogFragment
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import radiogroup.dialog.RadioGroupDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowBuild
import testing.shownTexts
import testing.tapText
import testing.waitForTexts
import testing.settle
import testing.signedInUser
import travelstub.BackendStub
import testing.startApp
import testing.openTimelineFromLauncher
import testing.shownWithText

/** Job 66: the app's shared dialogs, each opened where the app opens it, with the texts it shows and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SharedDialogsTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own stub.
     */
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /** Taps the list row showing [text] where it takes taps: its click area (form fields, icon rows). */
    private fun tapField(root: View, text: String) {
        // Climbs from the first view showing the text until its direct parent is the RecyclerView,
        // which makes it the row's item view. The row's clickView child is then the one clicked.
        // first() throws if nothing shows the text, and the cast fails if the climb runs out of
        // View parents before meeting a RecyclerView.
        var row: View = shownWithText(root, text).first()
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.clickView).performClick()
        settle()
    }

    @Test
    fun onARootedDeviceTheLauncherWarnsAndOkClosesTheApp() {
        // The test-keys tag in the build tags is what this test relies on to make the launcher see
        // a rooted device. It is set before the splash is built so the check at start reads it.
        ShadowBuild.setTags("release-keys,test-keys")
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup().get()
        settle()
        // The rooted warning is a platform fragment, so it lives in the deprecated fragmentManager
        // rather than supportFragmentManager, hence the suppression.
        @Suppress("DEPRECATION") val dialog = splash.fragmentManager.findFragmentByTag("rooted") as MessageDialogFragment
        val shown = shownTexts(dialog.view!!)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.RootedDeviceDetectedTitle), app.getString(R.string.UnsafeDeviceDetectedMessage), "OK")))
        // No screen has been started yet, so the warning holds routing back until the user
        // answers.
        assertNull(shadowOf(splash).nextStartedActivity)
        tapText(dialog.view!!, "OK")
        assertTrue(splash.isFinishing)
        // OK only finishes the splash: nothing is started from the application context either.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theAddMenusEmailRowCopiesTheAddressAndConfirmsInAnAlert() {
        signedInUser(backend)
        val timeline = openTimelineFromLauncher()
        val app = timeline.application
        timeline.findViewById<View>(R.id.addTripButton).performClick()
        settle()
        // The add button shows the add menu as a DialogFragment tagged AddManualDialog.
        val menu = timeline.supportFragmentManager.findFragmentByTag("AddManualDialog") as DialogFragment
        val email = app.getString(R.string.forwardConfirmationEmail)
        tapText(menu.requireDialog().window!!.decorView, email)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must be exactly the address string shown in the menu row.
        assertEquals(email, clipboard.primaryClip!!.getItemAt(0).text.toString())
        val alert = timeline.supportFragmentManager.findFragmentByTag("DialogEmailCopied") as AlertDialogFragment
        val shown = shownTexts(alert.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.EmailAddressCopied), app.getString(R.string.EmailAddressForwardMessage), "OK")))
        tapText(alert.requireDialog().window!!.decorView, "OK")
        // OK removes the alert's fragment, so the tag lookup returns null.
        assertNull(timeline.supportFragmentManager.findFragmentByTag("DialogEmailCopied"))
    }

    @Test
    fun theLoyaltyFormsCategoryPickerSetsTheCategoryChosen() {
        signedInUser(backend)
        val app = RuntimeEnvironment.getApplication()
        // The loyalty form's host screen is built directly with a signed-in user rather than
        // reached by navigation.
        val screen = Robolectric.buildActivity(SyneTorActivity::class.java, Intent(app, SyneTorActivity::class.java)).setup().get()
        settle()
        tapText(screen.window.decorView, app.getString(R.string.AddLoyaltyProgram))
        // Category is a form field in a RecyclerView, so it is tapped through its click area via
        // tapField.
        tapField(screen.window.decorView, app.getString(R.string.Category))
        // single() fails if no picker or more than one picker is open.
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<RadioGroupDialogFragment>().single()
        val window = picker.requireDialog().window!!.decorView
        val hotel = app.getString(R.string.Hotel)
        // Some expected texts are literals rather than resources, so this check depends on the
        // default English strings.
        assertTrue(shownTexts(window).toString(), shownTexts(window).containsAll(listOf("Loyalty programs", "Category:", "Airline", hotel, "Select")))
        tapText(window, hotel)
        tapText(window, "Select")
        assertTrue(screen.supportFragmentManager.fragments.none { it is RadioGroupDialogFragment })
        // The form may show the chosen category only after asynchronous work, so the test waits
        // for the text before asserting it.
        waitForTexts(screen.window.decorView, hotel)
        assertTrue(shownTexts(screen.window.decorView).toString(), hotel in shownTexts(screen.window.decorView))
    }

    @Test
    fun addingTheDeviceCalendarAfterARefusalExplainsWhyBeforeAskingAgain() {
        signedInUser(backend)
        val app = RuntimeEnvironment.getApplication()
        // the user refused calendar access before, so Android asks the app to explain first
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true)
        // the add menu's meeting entry opens the meeting flow, whose toolbar button manages the calendars
        val meeting = Robolectric.buildActivity(AddMeetingActivity::class.java, Intent().setClass(app, AddMeetingActivity::class.java)).setup().get()
        settle()
        val manage = ArrayList<View>()
        // The toolbar's manage button is found by content description, since an icon button shows
        // no text. The first shown match is clicked.
        meeting.window.decorView.findViewsWithText(manage, app.getString(R.string.ManageCalendars), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        manage.first { it.isShown }.performClick()
        settle()
        tapField(meeting.window.decorView, app.getString(R.string.LocalCalendar))
        // Collects each fragment and then, recursively, its child fragments, so a dialog opened by
        // a nested fragment is found as well.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val rationale = all(meeting.supportFragmentManager).filterIsInstance<AppRationaleDialogFragment>().single()
        val window = rationale.requireDialog().window!!.decorView
        val ok = app.getString(android.R.string.ok)
        assertTrue(shownTexts(window).toString(), shownTexts(window).containsAll(listOf(app.getString(R.string.EnableCalendarMessage), ok, app.getString(android.R.string.cancel))))
        tapText(window, ok)
        // Only after OK on the rationale is READ_CALENDAR requested, and it is the only permission
        // in that request.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), shadowOf(meeting).lastRequestedPermission.requestedPermissions.toList())
    }
}
