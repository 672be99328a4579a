/*
 * Tests the hotel reminder through WorkManager's test driver instead of a real wait. Before each
 * test, the app is started against a BackendStub and a test WorkManager is installed with the
 * app's own configuration. The NotificationRepository is then taken from the app graph, and a Lyon
 * reminder is scheduled two hours ahead. reminderWork() looks up the one work item tagged with the
 * reminder's identifier. The first test runs that item early; the second checks that it was
 * cancelled.
 */
package com.ixsatix.travel.mobileui.notification

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.identifier
import com.ixsatix.travel.enterprise.repository.notification.NotificationRepository
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.startApp
import testing.waitFor
import travelstub.BackendStub

/** Job 72: the app's "add hotel" reminder, scheduled for later, is posted when its time comes and opens the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotifyWorkerTest {
    /**
     * A new stub per test instance, stopped after each test.
     */
    private val backend = BackendStub()
    private lateinit var app: AppCustomization
    private lateinit var reminders: NotificationRepository
    /**
     * Lyon appears in the expected title and body, and lyon.identifier() is the tag used to look
     * the work up.
     */
    private val lyon = NotificationEnterpriseModel.Kind.AddHotel("Lyon")

    @Before
    fun start() {
        app = startApp(backend)
        // Must run before the schedule call, so the work lands in the test WorkManager, whose
        // delays the driver controls.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // Looked up by its provider name, so the test uses the repository the app itself would
        // get.
        reminders = fromAppGraph("provideNotificationRepository\$travelProvider")
        // blockingAwait returns only once scheduling has completed, so the work exists when a test
        // queries it.
        reminders.schedule(NotificationEnterpriseModel(lyon, DateTime.now().plusHours(2))).blockingAwait()
    }

    @After
    fun stop() = backend.stop()

    /**
     * get() blocks on the returned future. single() fails if there is no work, or more than one
     * item, under the tag.
     */
    private fun reminderWork() = WorkManager.getInstance(app).getWorkInfosByTag(lyon.identifier()).get().single()

    @Test
    fun theHotelReminderIsPostedWhenDueAndOpensTheTimeline() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Nothing is posted while the initial delay is still pending.
        assertTrue(notifications.allNotifications.isEmpty())

        // two hours later
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reminderWork().id)
        // The worker runs off the test thread, so the notification is polled.
        waitFor("the reminder") { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals("Where are you staying in Lyon?", shadowOf(reminder).contentTitle)
        assertEquals("Add your hotel in Lyon to your trip to keep everything in one place.", shadowOf(reminder).bigText)
        // The content intent's saved Intent shows which screen a tap on the notification opens.
        val tap = shadowOf(reminder.contentIntent)
        assertEquals(TimelineActivity::class.java.name, tap.savedIntent.component?.className)
        // Android 12+ (the app targets 34) refuses a PendingIntent without a mutability flag
        assertTrue(tap.isImmutable)
    }

    /** Before scheduling again, the app removes the earlier hotel reminders, whatever their place. */
    @Test
    fun removedHotelRemindersAreNeverPosted() {
        // Removal is asked with a different place than the one scheduled, yet the Lyon work ends
        // cancelled.
        reminders.remove(NotificationEnterpriseModel.Kind.AddHotel("")).blockingAwait()
        // The tag lookup still finds the work after removal, now in the CANCELLED state, so it can
        // no longer run and post.
        assertEquals(WorkInfo.State.CANCELLED, reminderWork().state)
    }
}
