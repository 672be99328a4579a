/*
 * Drives the profile's Manage calendars screen for the device calendar. Tapping the row asks for
 * READ_CALENDAR, and the grant is handed straight to the fragment. The calendar then shows as
 * active with its switch on. Switching it off is written to the user preferences store, and
 * reopening the screen reads that stored state. openManageCalendars and switchOf are internal
 * top-level helpers that other calendar tests in this package call. The h1600dp qualifier gives a
 * tall screen.
 */
package calendar.account

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity
import com.ixsatix.travel.mobileui.userProfile.rowOf
import com.ixsatix.travel.mobileui.userProfile.tapRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import io.reactivex.schedulers.Schedulers
import testing.fromAppGraph
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub

/** The profile's "Manage calendars", as a user opens it from the profile. */
internal fun openManageCalendars(app: AppCustomization): UserProfileActivity {
    // setup() runs the activity through resume, and settle lets the profile finish loading before
    // its row is tapped.
    val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
    settle()
    tapRow(profile.window.decorView, app.getString(R.string.ManageCalendars))
    return profile
}

/** The switch of the calendar row showing [text]. */
internal fun switchOf(root: View, text: String): CompoundButton {
    // Returns every CompoundButton in a subtree, the view itself first and then each child's,
    // depth-first.
    fun switches(v: View): List<CompoundButton> = listOfNotNull(v as? CompoundButton) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { switches(g.getChildAt(it)) } }.orEmpty())
    var row = rowOf(root, text)
    // Climbs from the text's row until its subtree holds a switch. single() then fails if the
    // climb reached a container holding several switches. The cast fails if it climbs past the
    // last View parent.
    while (switches(row).isEmpty()) row = row.parent as View
    return switches(row).single()
}

/** Job 55: the profile's "Manage calendars": the device calendar added once access is granted, then switched off and kept so. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class ManageCalendarsFragmentTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theDeviceCalendarIsAddedThenSwitchedOff() {
        val profile = openManageCalendars(app)
        val root = profile.window.decorView
        tapRow(root, app.getString(R.string.LocalCalendar))
        // Without access granted, tapping the device calendar row only requests READ_CALENDAR.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), shadowOf(profile).lastRequestedPermission.requestedPermissions.toList())
        // the user allows calendar access
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The grant is set in the shadow so later permission checks pass, and the result is then
        // delivered to the fragment's callback by hand.
        profile.supportFragmentManager.fragments.filterIsInstance<ManageCalendarsFragment>().single()
            .onRequestPermissionsResult(971, arrayOf(Manifest.permission.READ_CALENDAR), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitForTexts(root, app.getString(R.string.ActiveCalendars)) // the calendar added, as stored
        assertTrue(shownTexts(root).contains(app.getString(R.string.ActiveCalendars)))
        val local = switchOf(root, app.getString(R.string.LocalCalendar))
        assertTrue(local.isChecked)
        local.performClick()
        // The store is updated asynchronously, so the test polls the preferences until no enabled
        // device-calendar account remains.
        waitFor("the calendar switched off in the store") {
            fromAppGraph<UserPreferencesLocalRepository>("provideUserPreferencesLocalRepository\$travelProvider").getUserPreferences()
                .subscribeOn(Schedulers.io()).blockingGet().calendarAccounts.none { it.accountType == CalendarAccount.Type.LocalCalendar && it.isEnabled }
        }
        // Backing out and finishing the profile means the next open builds a new screen, whose
        // switch can only come from the store.
        profile.onBackPressedDispatcher.onBackPressed()
        settle()
        profile.finish()

        val again = openManageCalendars(app).window.decorView
        waitForTexts(again, app.getString(R.string.ActiveCalendars))
        // An unchecked switch after reopening shows that the off state was persisted.
        assertFalse(switchOf(again, app.getString(R.string.LocalCalendar)).isChecked)
    }
}
