/*
 * Runs the trip use cases end to end against a stubbed backend. Helpers write trips and trip items
 * as JSON into the signed-in user's backend data, with dates given as day offsets from today, and
 * sync pulls them into local storage through SyncTrips. Each test then reads through another use
 * case taken from the activity graph by name. The outcome helper gives a result holding either the
 * value or the failure. start() starts the app and signs in before each test, so each test works
 * on a fresh stub and user.
 */
package app.trips

import androidx.work.testing.WorkManagerTestInitHelper
import app.auth.UnauthorizedException
import com.google.gson.JsonParser
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.AppCustomization
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromActivityGraph
import testing.fromAppGraph
import testing.outcome
import testing.runQueuedWork
import testing.signedInUser
import testing.waitFor
import travelstub.BackendStub
import testing.startApp

/** The trips the timeline and trip screens read: synced from the backend, split into upcoming and history, by day, hotels, deletion. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TripUseCasesTest {
    private val backend = BackendStub()
    /**
     * Set in start() before each test; the helpers write into this user's trips and tripItems
     * maps.
     */
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Dates are relative to today, so the split into upcoming and history holds whatever day the
     * tests run.
     */
    private fun day(offset: Int) = LocalDate.now().plusDays(offset)

    /**
     * day(n) prints as an ISO yyyy-MM-dd date, so a trip runs from 00:00 UTC on its first day to
     * 23:00 UTC on its last.
     */
    private fun trip(id: String, name: String, from: Int, to: Int) {
        user.trips[id] = JsonParser.parseString(
            """{"id":"$id","name":"$name","startDate":"${day(from)}T00:00:00+0000","endDate":"${day(to)}T23:00:00+0000"}""").asJsonObject
    }

    /**
     * Hotels check in at 15:00 and check out at 11:00 UTC on the given days, are located in Lisbon
     * and are removable.
     */
    private fun hotel(id: String, checkIn: Int, checkOut: Int) {
        user.tripItems[id] = JsonParser.parseString(
            """{"id":"$id","type":"hotel","dateTimeStart":"${day(checkIn)}T15:00:00+0000","dateTimeEnd":"${day(checkOut)}T11:00:00+0000",
               "startLocation":{"latitude":38.71,"longitude":-9.14},"isRemovable":true,"data":{"name":"Hotel $id","city":"Lisbon"}}""").asJsonObject
    }

    /**
     * Start and end get the same time, built as at plus ":00", so at must be "HH:mm" for the
     * timestamp to parse.
     */
    private fun meeting(id: String, on: Int, at: String) {
        user.tripItems[id] = JsonParser.parseString(
            """{"id":"$id","type":"event","dateTimeStart":"${day(on)}T$at:00+0000","dateTimeEnd":"${day(on)}T$at:00+0000",
               "startLocation":{"latitude":38.71,"longitude":-9.14},"isRemovable":true,"data":{"title":"Meeting $id","isAllDay":false}}""").asJsonObject
    }

    /**
     * Reads the preferences from the app graph on each call.
     */
    private fun prefs() = fromAppGraph<PreferencesHelper>("providePreferencesHelper\$travelProvider")

    /**
     * The sync takes null params; getOrThrow turns a failed sync into the test's error.
     */
    private fun sync() = outcome(fromActivityGraph<SyncTrips>("syncTrips"), null)

    @Test
    fun syncedTripsSplitIntoUpcomingAndHistory() {
        trip("past", "Porto workshop", -12, -8); hotel("past-hotel", -11, -9)
        trip("next", "Lisbon offsite", 10, 13); hotel("next-hotel", 10, 12)
        sync().getOrThrow()

        // Only the future trip is returned, with its items; distinct is used because an item can
        // be stored more than once, as the hotel copies below show.
        val upcoming = outcome(fromActivityGraph<GetLastKnownTrips>("getLastKnownTrips"), null).getOrThrow()
        assertEquals(listOf("Lisbon offsite"), upcoming.map { it.name })
        assertEquals(listOf("next-hotel"), upcoming.single().tripItems.map { it.tripItemId }.distinct())
        // Here GetLastKnownUpcomingTripsUseCase returns the past trip.
        val history = outcome(fromActivityGraph<GetLastKnownUpcomingTripsUseCase>("getLastKnownUpcomingTripsUseCase"), null).getOrThrow()
        assertEquals(listOf("Porto workshop"), history.map { it.name })
        // A successful sync records a history timestamp in the preferences.
        assertNotNull(prefs().lastKnownHistoryTripsTimestamp)
    }

    @Test
    fun aRefusedSyncIsUnauthorizedAndStoresNothing() {
        trip("next", "Lisbon offsite", 10, 13); hotel("next-hotel", 10, 12)
        backend.users.remove(user.id) // the backend no longer knows the session: 401
        // exceptionOrNull is null on success, so a successful sync fails the is-check and prints
        // null.
        val refused = sync().exceptionOrNull()
        assertTrue(refused.toString(), refused is UnauthorizedException)

        assertEquals(emptyList<String>(), outcome(fromActivityGraph<GetLastKnownTrips>("getLastKnownTrips"), null).getOrThrow().map { it.name })
        // The refused sync wrote nothing: no trips, and the history timestamp is still unset.
        assertNull(prefs().lastKnownHistoryTripsTimestamp)
    }

    @Test
    fun theItemsOfADayAreThatDaysOnlyInTheirOrder() {
        trip("next", "Lisbon offsite", 5, 7)
        // Meetings are added out of order: early at 09:00 on day 5, late at 16:00 on day 6.
        hotel("hotel", 5, 7); meeting("late", 6, "16:00"); meeting("early", 5, "09:00")
        sync().getOrThrow()

        val useCase = fromActivityGraph<GetLastKnownTripItemsOfDayUseCase>("getLastKnownTripItemsOfDayUseCase")
        // the hotel is stored once for each day of its stay, each copy starting on its check-in day
        assertEquals(listOf("early", "hotel"), outcome(useCase, GetLastKnownTripItemsOfDayUseCase.Params(day(5))).getOrThrow().map { it.tripItemId }.distinct())
        // Day 6 holds only the 16:00 meeting, since the hotel's copies all start on day 5.
        assertEquals(listOf("late"), outcome(useCase, GetLastKnownTripItemsOfDayUseCase.Params(day(6))).getOrThrow().map { it.tripItemId })
        // the trips of that day (the trip item picker), each with that day's items only
        val trips = outcome(fromActivityGraph<GetLastKnownTripsOfDayUseCase>("getLastKnownTripsOfDayUseCase"), GetLastKnownTripsOfDayUseCase.Params(day(6))).getOrThrow()
        // Each trip is paired with its items' ids, so the result also shows that items from other
        // days are dropped.
        assertEquals(listOf("Lisbon offsite" to listOf("late")), trips.map { it.name to it.tripItems.map { i -> i.tripItemId } })
    }

    @Test
    fun anEditedTripIsSavedOnTheBackendAndReadBackAfterTheNextSync() {
        trip("next", "Lisbon offsite", 5, 7); hotel("hotel", 5, 7)
        sync().getOrThrow()
        // Start is midnight UTC on day 4 and end is day 8 at 20:00 UTC, both outside the synced
        // days 5 to 7, so reading them back shows the edit rather than the old dates.
        val start = day(4).toDateTimeAtStartOfDay(DateTimeZone.UTC)
        val end = day(8).toDateTimeAtStartOfDay(DateTimeZone.UTC).plusHours(20)

        // By position: trip id, new name, start, start timeline item id, end, and a last value
        // left null.
        outcome(fromActivityGraph<EditTrip>("editTrip"), EditTrip.Params("next", "Lisbon summit", start, "hotel", end, null)).getOrThrow()
        // The edit reaches the backend directly, before any sync.
        assertEquals("Lisbon summit", user.trips.getValue("next").get("name").asString)
        assertEquals("hotel", user.trips.getValue("next").get("startTimelineItemId").asString)
        sync().getOrThrow()
        val trip = outcome(fromActivityGraph<GetTripUseCase>("getTripUseCase"), GetTripUseCase.Params("next")).getOrThrow()
        // Dates are compared in milliseconds, so the zone attached to the read-back DateTime does
        // not affect equality.
        assertEquals(listOf("Lisbon summit", start.millis, end.millis, "hotel"), listOf(trip.name, trip.startDate.millis, trip.endDate.millis, trip.startTimelineItemId))
    }

    @Test
    fun theCurrentHotelComesBeforeTheNextOneAndOthersAreLeftOut() {
        trip("now", "Lisbon offsite", -4, 6)
        // With today as day 0: left ended on day -2, current spans -1 to 1 and holds today, later
        // starts on day 3 and last on day 5.
        hotel("left", -4, -2); hotel("last", 5, 6); hotel("current", -1, 1); hotel("later", 3, 5)
        sync().getOrThrow()

        val hotels = outcome(fromActivityGraph<GetLastKnownDuringDate>("getLastKnownDuringDate"), null).getOrThrow()
        // Only current, which holds today, and later, the next one, come back; left is over and
        // last comes after later.
        assertEquals(listOf("current", "later"), hotels.map { it.tripItemId })
    }

    @Test
    fun aDeletedTripItemIsGoneLocallyAndOnTheBackend() {
        // The Application is cast to AppCustomization to read its WorkManager configuration.
        val app = RuntimeEnvironment.getApplication() as AppCustomization
        // The test WorkManager must be set up with the app's configuration before the delete,
        // which queues work for the backend.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        trip("next", "Lisbon offsite", 5, 7); hotel("hotel", 5, 7); meeting("meeting", 5, "09:00")
        sync().getOrThrow()

        outcome(fromActivityGraph<DeleteTripItem>("deleteTripItem"), DeleteTripItem.Params("meeting")).getOrThrow()
        val left = outcome(fromActivityGraph<GetLastKnownTrips>("getLastKnownTrips"), null).getOrThrow()
        // Locally the meeting is gone at once, while the backend copy is removed only when the
        // queued work runs.
        assertEquals(listOf("hotel"), left.single().tripItems.map { it.tripItemId }.distinct())
        // runQueuedWork is called on each poll so that the queued delete actually runs.
        waitFor("delete sent") { runQueuedWork(app); "meeting" !in user.tripItems } // the device is online: the queued delete reaches the backend
        // Only the meeting was deleted; the hotel stays on the backend.
        assertEquals(setOf("hotel"), user.tripItems.keys)
    }
}
