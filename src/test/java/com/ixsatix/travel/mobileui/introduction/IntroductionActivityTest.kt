/*
 * Drives IntroductionActivity on first run (isOpenedByUser false) in two passes over the same
 * intent. The first pass taps Skip on the first card. The second pass walks all four cards with
 * their arrows and finishes with the last card's bottom button. Both passes must finish the
 * activity and start EmailLoginActivity. settle advances the main looper between steps, and texts
 * collects only the visible texts.
 */
package com.ixsatix.travel.mobileui.introduction

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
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
import org.robolectric.shadows.ShadowLooper
import travelstub.BackendStub
import testing.startApp
import testing.waitFor

/**
 * Job 6: the first-run introduction as AppStartNavigator opens it. Its cards are shown; 'Skip' and the
 * last card's 'Let's get started' mark the introduction as shown and continue to the login screen that
 * the login flags choose (email-code login when no SSO provider is set).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IntroductionActivityTest {
    /**
     * Each test instance owns a BackendStub, which tearDown stops.
     */
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun skipAndGetStartedLeadToTheLoginScreen() {
        val app = startApp(backend)
        // One intent serves both passes. The extra set to false is what makes the screen behave as
        // a first run.
        val firstRun = Intent().setClass(app, IntroductionActivity::class.java).putExtra("isOpenedByUser", false)

        // 'Skip' on the first card
        val skipped = Robolectric.buildActivity(IntroductionActivity::class.java, firstRun).setup().get()
        // Lets the cards lay out before their texts are read.
        settle()
        assertTrue(texts(skipped.window.decorView).toString(), "Your trips in one place" in texts(skipped.window.decorView))
        // The flag is still false here, so a true value after the tap can only come from Skip.
        assertFalse(PreferencesHelperImpl(app).introductionWasShown)
        skipped.findViewById<TextView>(R.id.skipIntroduction).performClick()
        waitFor("the introduction left") { skipped.isFinishing } // once the introduction is marked as shown, off the main thread
        // nextStartedActivity removes the intent it returns, so each pass reads only its own
        // start.
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(skipped).nextStartedActivity?.component?.className)
        assertTrue(skipped.isFinishing)
        assertTrue(PreferencesHelperImpl(app).introductionWasShown)

        // through the cards with their arrows, then 'Let's get started' on the last one
        val walked = Robolectric.buildActivity(IntroductionActivity::class.java, firstRun).setup().get()
        settle()
        val pager = walked.findViewById<ViewPager2>(R.id.cardsViewPager)
        val titles = mutableListOf<String>()
        repeat(4) {
            // A ViewPager2's first child is its internal RecyclerView. The holder at currentItem
            // is the card on screen; !! fails if that card is not bound yet.
            val card = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            titles += card.findViewById<TextView>(R.id.titleTextView).text.toString()
            // Iterations 0 to 2 tap the arrow, which moves one card on. Iteration 3, the fourth
            // card, instead taps the bottom button. Each title is recorded before its tap, so the
            // four titles come in card order.
            if (it < 3) card.findViewById<View>(R.id.arrowButton).performClick()
            else {
                val button = card.findViewById<TextView>(R.id.bottomButton)
                assertEquals("Let's get started", button.text.toString())
                button.performClick()
            }
            // Lets the pager finish moving before the next card is read.
            settle()
        }
        waitFor("the introduction left") { walked.isFinishing }
        assertEquals(listOf("Your trips in one place", "Stay up to date", "Explore your destination", "Travel with confidence"), titles)
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(walked).nextStartedActivity?.component?.className)
        assertTrue(walked.isFinishing)
    }

    /**
     * Ten rounds of 100 ms of looper time plus 50 ms of real sleep: about 1 s of main-thread time
     * for roughly 0.5 s of wall time.
     */
    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when {
        // A hidden view drops its whole subtree.
        v.visibility != View.VISIBLE -> emptyList()
        // TextView is checked before ViewGroup, so buttons count as text and their children are
        // not visited.
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
