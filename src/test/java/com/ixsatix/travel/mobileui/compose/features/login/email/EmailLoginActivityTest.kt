package com.ixsatix.travel.mobileui.compose.features.login.email

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.storage.PreferencesHelperImpl
import com.google.gson.JsonParser
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import testing.shownTexts
import travelstub.BackendStub
import java.time.Duration
import java.time.LocalDate
import testing.startApp
import testing.settleSteps

/**
 * Job 8: the email-code login as the launcher opens it when no SSO provider is set. The user accepts
 * the EULA, enters name and address (one outside the merchant's domains is refused); the backend
 * stand-in mails a code; a wrong code is refused, the mailed one signs the user in (token stored,
 * timeline opened, and the session carried by the next backend call: the user's trip shows).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EmailLoginActivityTest {
    private val backend = BackendStub()
    private lateinit var activity: Activity

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMailedCodeSignsTheUserIn() {
        // frames only as the clock moves, so the button's endless loading animation lets the looper idle
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        startApp(backend)
        backend.merchant("travelhub").emailTemplates = mutableListOf("example.com") // the app's merchant signs in from this domain only
        // the account exists on the backend with a trip, saved before this device signs in
        backend.signIn("ann@example.com", "travelhub")
        val start = LocalDate.now().plusDays(4)
        backend.users.values.single().apply {
            trips["t1"] = JsonParser.parseString(
                """{"id":"t1","name":"Bergen harbour audit","startDate":"${start}T00:00:00+0000","endDate":"${start.plusDays(1)}T23:00:00+0000"}""").asJsonObject
            tripItems["t1-hotel"] = JsonParser.parseString(
                """{"id":"t1-hotel","type":"hotel","dateTimeStart":"${start}T15:00:00+0000","dateTimeEnd":"${start.plusDays(1)}T11:00:00+0000",
                   "startLocation":{"latitude":60.39,"longitude":5.32},"endLocation":{"latitude":60.39,"longitude":5.32},
                   "isPassive":false,"isRemovable":true,"data":{"name":"Hotel Bryggen","city":"Bergen"}}""").asJsonObject
        }
        val app = RuntimeEnvironment.getApplication()
        // a first start after the introduction: the launcher routes a signed-out user to the login
        // screen that the login flags choose (email code when no SSO provider is set)
        PreferencesHelperImpl(app).introductionWasShown = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup().get()
        activity = splash
        settle { nextActivity() != null }
        val login = nextActivity()!!
        assertEquals(EmailLoginActivity::class.java.name, login.component?.className)
        started = null
        activity = Robolectric.buildActivity(EmailLoginActivity::class.java, login).setup().get()
        settle()
        // the EULA comes first on this screen (eulaEnabled)
        click(nodes().single { it.config.getOrNull(SemanticsProperties.Role)?.toString() == "Checkbox" })
        click(nodes().last(::isNext))
        settle()

        type(field("Your name"), "Ann")
        // an address outside the merchant's domains is refused on the screen, before any code is asked for
        type(field("Your corporate email address"), "ann@other.org")
        click(nodes().first(::isNext))
        settle { "The email address you entered is invalid." in texts() }
        assertTrue(texts().toString(), "The email address you entered is invalid." in texts())
        assertTrue(backend.received.none { it.path.endsWith("EmailAddressCodeRequest") })

        type(field("Your corporate email address"), "ann@example.com")
        assertFalse("The email address you entered is invalid." in texts())
        click(nodes().first(::isNext))
        settle { backend.outbox.isNotEmpty() && texts().any { it.startsWith("Hi Ann, please enter") } }

        val mail = backend.outbox.single()
        assertEquals("ann@example.com", mail.to)
        assertTrue(texts().toString(), "Hi Ann, please enter the 4-digit verification code we sent to ann@example.com." in texts())

        // a wrong code is refused and signs nobody in
        type(codeField(), if (mail.code == "1111") "2222" else "1111")
        settle { "The code you entered is invalid." in texts() }
        assertTrue(texts().toString(), "The code you entered is invalid." in texts())
        assertEquals(null, nextActivity())
        assertTrue(PreferencesHelperImpl(app).roadmapAccessToken.isNullOrEmpty())

        type(codeField(), mail.code)
        settle(Duration.ofSeconds(1)) { nextActivity() != null }

        assertEquals(TimelineActivity::class.java.name, nextActivity()?.component?.className)
        assertFalse(PreferencesHelperImpl(app).roadmapAccessToken.isNullOrEmpty())
        assertEquals(listOf("ann@example.com"), backend.users.values.map { it.email })

        // the next backend call carries the new session: the timeline that the sign-in opens syncs the user's trip
        activity = Robolectric.buildActivity(TimelineActivity::class.java, nextActivity()).setup().get()
        settle { "Bergen harbour audit" in shownTexts(activity.window.decorView) }
        assertTrue(shownTexts(activity.window.decorView).toString(), "Bergen harbour audit" in shownTexts(activity.window.decorView))
    }

    private fun isNext(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick) &&
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Next") == true
    private fun codeField() = nodes().last { it.config.contains(SemanticsProperties.EditableText) }

    private var started: Intent? = null
    private fun nextActivity(): Intent? {
        started = started ?: shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
        return started
    }

    /** Runs the main looper (clock included) and lets the IO threads answer: 60 steps, or until [done] (a minute at most). */
    private fun settle(step: Duration = Duration.ofMillis(100), done: (() -> Boolean)? = null) = settleSteps(60, step.toMillis(), done)

    private fun nodes(): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
    private fun texts() = nodes().mapNotNull { text(it) }

    /** The text field that follows the label [label]. */
    private fun field(label: String): SemanticsNode {
        val all = nodes()
        return all.drop(all.indexOfFirst { text(it) == label }).first { it.config.contains(SemanticsProperties.EditableText) }
    }

    private fun click(n: SemanticsNode) {
        n.config[SemanticsActions.OnClick].action!!.invoke()
        settle(done = { true })
    }

    private fun type(n: SemanticsNode, value: String) {
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(done = { true })
    }
}
