package calendar.account

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.google.gson.JsonArray
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.ixsatix.travel.mobileui.userProfile.tapRow
import testing.routeSdkConnections
import testing.settle
import testing.shownTexts
import testing.signInOnDirectoryPage
import testing.startSignedInThroughSaml
import testing.waitFor
import travelstub.BackendStub
import travelstub.CalendarEvent
import travelstub.DIRECTORY
import travelstub.outlookCalendar
import java.time.LocalDate

/**
 * Job 55: an Outlook calendar added in "Manage calendars" (the merchant offers Microsoft calendars): the user signs in at
 * the directory through MSAL (one test per class: the SDK keeps its application for the process); the account shows
 * among the active calendars and its events, read from Microsoft Graph with the directory's token, feed add meeting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class ManageCalendarsOutlookTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSignedInOutlookCalendarIsActiveAndFeedsAddMeeting() {
        backend.merchant("m1").features.getAsJsonObject("businessCalendars").add("contentProviders", JsonArray().apply { add("microsoft") })
        val day = LocalDate.now().plusDays(3)
        backend.outlookCalendar("ann@example.com").add(CalendarEvent("Board meeting", day.atTime(9, 0), day.atTime(10, 0), "Utrecht"))
        val app = startSignedInThroughSaml(backend)
        routeSdkConnections(backend, DIRECTORY)
        val profile = openManageCalendars(app)
        val root = profile.window.decorView
        val screen = profile.supportFragmentManager.fragments.filterIsInstance<ManageCalendarsFragment>().single()
        waitFor("the MSAL application") { screen.msalApplication != null }

        tapRow(root, app.getString(R.string.Outlook))
        waitFor("the sign-in screen") { shadowOf(profile).peekNextStartedActivity()?.component?.className == AuthorizationActivity::class.java.name }
        signInOnDirectoryPage(backend, shadowOf(profile).nextStartedActivity, "ann@example.com")
        waitFor("the account") { "ann@example.com" in shownTexts(root) }
        assertTrue(switchOf(root, "ann@example.com").isChecked)
        profile.onBackPressedDispatcher.onBackPressed()
        settle()

        // add meeting (started as the timeline's add sheet starts it) lists the calendar's events, which Graph gives only
        // for the directory's token of the account
        val meeting = Robolectric.buildActivity(AddMeetingActivity::class.java, Intent(app, AddMeetingActivity::class.java)).setup().get()
        waitFor("the calendar's events") { "Board meeting" in shownTexts(meeting.window.decorView) }
    }
}
