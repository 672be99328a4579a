/*
 * Drives the timeline screen under Robolectric against a BackendStub and checks that feed entries
 * the stub holds for a signed-in user show up as text. Each test first seeds the stub with a user
 * and a trip, then adds feed entries by type. It then opens the timeline from the launcher and
 * reads every visible TextView's text in view-tree order. Position on screen is checked only
 * through that order, so "under its trip" means a larger index. Dismissal clicks a card's close
 * button and then reopens the timeline to see that the card stays hidden.
 */
package com.ixsatix.travel.mobileui.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import java.util.UUID
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.signedInUser
import testing.waitFor
import travelstub.BackendStub
import testing.startApp
import testing.tripOnBackend

/** Job 14: the backend's trip suggestions on the timeline, next to the trip they are for, until the user dismisses them; actionables and tips in their item's card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TimelineExtrasTest {
    /**
     * A new stub for each test instance; start hands it to the app and stop shuts it down after
     * each test.
     */
    private val backend = BackendStub()

    @Before
    fun start() {
        // Runs before each test, so every test body starts with the app started against its own
        // stub.
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Depth-first, parent-before-children walk. A view that is not VISIBLE is dropped together
     * with its whole subtree, so texts inside INVISIBLE or GONE parents never count. Children
     * follow in index order, which is the order the tests compare indexes in.
     */
    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /**
     * Walks the whole window's decor view, and TextView subclasses such as buttons count too. That
     * is how a button title like "Show tables" can be found.
     */
    private fun texts(timeline: TimelineActivity) = views(timeline.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /** A signed-in user with a trip in ten days (a hotel stay) on the backend. */
    private fun tripOnBackend(): BackendStub.User =
        signedInUser(backend).also { tripOnBackend(it, "trip-1", "Lisbon offsite", startIn = 10) }

    /** A suggestion for the trip's hotel, held by the backend for [user]. */
    private fun suggestionOnBackend(user: BackendStub.User, title: String) {
        // Feed type "zenroVio" entry pointing at item trip-1-hotel of trip-1 with relativePosition
        // Before. The random id keeps two suggestions added in one test from sharing an id.
        backend.addToFeed(user, "zenroVio", JsonParser.parseString(
            """{"id":"${UUID.randomUUID()}","tripId":"trip-1","templateId":"dinner","title":"$title",
               "description":"Tables picked for your stay","references":[{"timeLineItemId":"trip-1-hotel","relativePosition":"Before"}],
               "primaryButton":{"title":"Show tables","websiteUrl":"https://tables.example"}}"""
        ).asJsonObject)
    }

    /** Taps the close button of the suggestion card titled [title]. */
    private fun dismiss(timeline: TimelineActivity, title: String) {
        // Matches by id and exact text; first throws NoSuchElementException if no visible card has
        // this title.
        val card = views(timeline.window.decorView).first { it.id == R.id.cardTextTitle && (it as TextView).text.toString() == title }
        // Climbs from the title's parent until an ancestor holds a closeButton, so the nearest
        // card's button is clicked rather than one in a card further away. If none is found, the
        // sequence ends where the parent is no longer a View, and first throws.
        generateSequence(card.parent as View) { it.parent as? View }.first { it.findViewById<View>(R.id.closeButton) != null }
            .findViewById<View>(R.id.closeButton).performClick()
        // Waiting for the title to vanish keeps the next dismiss from finding the card that was
        // just closed.
        waitFor("$title dismissed") { title !in texts(timeline) }
    }

    @Test
    fun aSuggestionOnTheBackendShowsUnderItsTrip() {
        suggestionOnBackend(tripOnBackend(), "Book a table near your hotel")
        val shown = texts(openTimelineFromLauncher("Lisbon offsite", "Book a table near your hotel"))
        val trip = shown.indexOf("Lisbon offsite")
        assertTrue(shown.toString(), trip >= 0)
        // Position is checked only through order. For example, the trip at index 3 and the
        // suggestion at 5 passes, while the suggestion at 3 or below fails.
        assertTrue(shown.toString(), shown.indexOf("Book a table near your hotel") > trip)
        // The description and the primaryButton title from the stub's JSON must both be on screen.
        assertTrue(shown.toString(), "Tables picked for your stay" in shown)
        assertTrue(shown.toString(), "Show tables" in shown)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // both cards on the screen
    fun dismissedSuggestionsStayGone() {
        val user = tripOnBackend()
        suggestionOnBackend(user, "Book a table near your hotel")
        suggestionOnBackend(user, "Rent a bike for the weekend")
        val timeline = openTimelineFromLauncher("Book a table near your hotel", "Rent a bike for the weekend")
        // Dismissed one at a time; each call waits for its title to go before the next lookup
        // starts.
        dismiss(timeline, "Book a table near your hotel")
        dismiss(timeline, "Rent a bike for the weekend")
        val shown = texts(timeline)
        assertFalse(shown.toString(), "Book a table near your hotel" in shown || "Rent a bike for the weekend" in shown)

        // the backend still offers them (the dismissals are sent by the 12-hourly work), but the timeline opened again leaves them out
        timeline.finish()
        val again = texts(openTimelineFromLauncher("Lisbon offsite"))
        // The trip title is asserted first, so an empty or unloaded screen cannot pass the absence
        // check below.
        assertTrue(again.toString(), "Lisbon offsite" in again)
        assertFalse(again.toString(), "Book a table near your hotel" in again || "Rent a bike for the weekend" in again)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun anActionableAndATipOnTheBackendShowInTheirItemsCard() {
        val user = tripOnBackend()
        // The dayId is the trip's start date written as yyyyMMdd, ten days from today to match
        // startIn = 10. It goes into the JSON unquoted, as a number.
        val day = LocalDate.now().plusDays(10).toString("yyyyMMdd")
        // Feed type "minovo" entry tied to trip-1-hotel; only its summary is asserted below, not
        // its title or button.
        backend.addToFeed(user, "minovo", JsonParser.parseString(
            """{"id":"a1","timelineItemId":"trip-1-hotel","tripItemId":"trip-1-hotel","dayId":$day,"dayIndex":0,"templateType":"custom",
               "summary":"Check in online now","imageUrl":"https://img.example/a.png","title":"Online check-in","description":"Skip the desk",
               "actionIndicationText":"Tap to check in","actionButton":{"title":"Check in","websiteUrl":"https://hotel.example"},"priority":1}"""
        ).asJsonObject)
        // Feed type "contextualTips" entry for the same hotel item; its text field is the value
        // looked for.
        backend.addToFeed(user, "contextualTips", JsonParser.parseString(
            """{"id":"t1","timelineItemId":"trip-1-hotel","tripItemId":"trip-1-hotel","analyticsTitle":"breakfast","text":"Breakfast is served until 10"}"""
        ).asJsonObject)
        // Only presence is asserted, not that the two texts sit inside the hotel's card.
        val shown = texts(openTimelineFromLauncher("Check in online now", "Breakfast is served until 10"))
        assertTrue(shown.toString(), "Check in online now" in shown)
        assertTrue(shown.toString(), "Breakfast is served until 10" in shown)
    }
}
