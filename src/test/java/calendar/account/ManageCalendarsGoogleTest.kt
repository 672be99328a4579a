package calendar.account

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.auth3.GoogleAppAuthImpl
import app.storage.AppConfigLocalRepository
import com.emburse.allianz.travel.R
import com.google.gson.JsonArray
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.ixsatix.travel.mobileui.userProfile.tapRow
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.routeSdkConnections
import testing.settle
import testing.shownTexts
import testing.startSignedInThroughSaml
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.CalendarEvent
import travelstub.GOOGLE_OAUTH
import travelstub.googleCalendar
import travelstub.signInAtGoogle
import java.time.LocalDate

/**
 * Job 55: a Google calendar added in "Manage calendars" (the merchant offers Google calendars). The app's AppAuth
 * service opens Google's sign-in only in Chrome's custom tab (AppModule.provideAuthService), known by Chrome's signing
 * certificate, which this device lacks: tapping "Google" ends there. The rest runs as on a device with Chrome: AppAuth's
 * screen opens the app's authorization request in the browser, Bob signs in, Google's redirect to the app's scheme
 * returns to the screen's launcher; the code is redeemed at Google's token endpoint and the account shows among the
 * active calendars. Add meeting refreshes its token and lists its events, read from Google Calendar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class ManageCalendarsGoogleTest {
    private val backend = BackendStub()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSignedInGoogleCalendarIsActiveAndFeedsAddMeeting() {
        backend.merchant("m1").features.getAsJsonObject("businessCalendars").add("contentProviders", JsonArray().apply { add("google") })
        val day = LocalDate.now().plusDays(4)
        backend.googleCalendar("bob@gmail.com").add(CalendarEvent("Client lunch", day.atTime(12, 0), day.atTime(13, 30), "Leiden"))
        val app = startSignedInThroughSaml(backend)
        routeSdkConnections(backend, GOOGLE_OAUTH)
        val profile = openManageCalendars(app)
        val root = profile.window.decorView
        val screen = profile.supportFragmentManager.fragments.filterIsInstance<ManageCalendarsFragment>().single()

        // the browser step: no Chrome on this device
        assertThrows(ActivityNotFoundException::class.java) { tapRow(root, app.getString(R.string.Google)) }

        // as with Chrome: AppAuth's screen, started from the screen's launcher with the app's request, opens Google's page
        val request = GoogleAppAuthImpl::class.java.getDeclaredField("authorizationRequest").apply { isAccessible = true }
            .get(screen.googleAppAuth) as AuthorizationRequest
        screen.activityLauncher.launch(AuthorizationManagementActivity.createStartForResultIntent(app, request, Intent(Intent.ACTION_VIEW, request.toUri())))
        val started = shadowOf(profile).nextStartedActivityForResult.intent
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started).setup()
        val page = shadowOf(management.get()).nextStartedActivity.data.toString()
        assertEquals(app.getString(R.string.googleAuthorizationEndpoint), page.substringBefore('?'))
        // Bob signs in; Google sends the browser to the app's redirect, which the system hands to AppAuth's receiver
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(backend.signInAtGoogle(page, "bob@gmail.com"))).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectUriReceiverActivity::class.java.name, app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name)
        val received = shadowOf(Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, redirect).create().get()).nextStartedActivity
        management.pause().newIntent(received).resume()
        val result = shadowOf(management.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(profile).receiveResult(started, result.resultCode, result.resultIntent)

        waitFor("the account") { "bob@gmail.com" in shownTexts(root) }
        assertTrue(switchOf(root, "bob@gmail.com").isChecked)
        profile.onBackPressedDispatcher.onBackPressed()
        settle()

        // add meeting (started as the timeline's add sheet starts it) first refreshes the account's token with the state
        // kept at sign-in, then lists the calendar's events that Google gives for it
        val meeting = Robolectric.buildActivity(AddMeetingActivity::class.java, Intent(app, AddMeetingActivity::class.java)).setup().get()
        waitFor("the calendar's events") { "Client lunch" in shownTexts(meeting.window.decorView) }
        assertEquals(listOf("grant_type=authorization_code", "grant_type=refresh_token"),
            backend.received.filter { it.host == GOOGLE_OAUTH }.map { r -> r.body.split('&').single { it.startsWith("grant_type=") } })

        // a new start of the app, before (or without) its config request: the config comes only from the app's store,
        // which still offers Google and keeps the account active
        AppConfigLocalRepository::class.java.getDeclaredField("cachedAppConfig").apply { isAccessible = true }
            .set(fromAppGraph<AppConfigLocalRepository>("provideAppConfigStorage\$travelProvider"), null)
        val again = openManageCalendars(app).window.decorView
        waitForTexts(again, "bob@gmail.com", app.getString(R.string.Google))
        assertTrue(switchOf(again, "bob@gmail.com").isChecked)
    }
}
