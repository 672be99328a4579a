/*
 * Runs the app end to end against a stubbed backend. A signed-in user opens the timeline, and the
 * dialog fragment tagged "MelroRen" appears with a two-page pager. After its skip button is
 * pressed, the dialog is gone, and it does not return when the timeline is opened again from the
 * launcher. Every lookup goes through that tag, so renaming the tag breaks each step.
 */
package app.feature.showcase

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.waitFor
import testing.startApp
import travelstub.BackendStub

/** Job 47: the timeline shows the "what's new" pager with the features not seen yet; once skipped, it is not shown again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MelroRenDialogFragmentTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        // startApp wires the app to this stub, and signedInUser then sets up the signed-in user on
        // the same stub; each test gets a fresh stub, which stop() shuts down.
        startApp(backend)
        signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theTimelineShowsTheShowcaseOnceUntilSkipped() {
        val timeline = openTimelineFromLauncher()
        // The dialog appears asynchronously, so the test polls for the tag before casting; a
        // direct lookup could still be null and the cast would fail.
        waitFor("the feature showcase") { timeline.supportFragmentManager.findFragmentByTag("MelroRen") != null }
        val showcase = timeline.supportFragmentManager.findFragmentByTag("MelroRen") as MelroRenDialogFragment
        // the restaurant-search page needs a restaurant provider in Discover, which this merchant has not
        assertEquals(2, showcase.binding.viewPager.adapter!!.itemCount)
        val shown = shownTexts(showcase.binding.root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Add new calendars to your app", "Skip")))

        showcase.binding.skipButton.performClick()
        // settle lets the dismissal queued by the click run before the fragment manager is
        // checked.
        settle()
        assertNull(timeline.supportFragmentManager.findFragmentByTag("MelroRen"))

        timeline.finish()
        // A second timeline instance shows that the skip was remembered beyond the first activity.
        val again = openTimelineFromLauncher()
        assertNull(again.supportFragmentManager.findFragmentByTag("MelroRen"))
    }
}
