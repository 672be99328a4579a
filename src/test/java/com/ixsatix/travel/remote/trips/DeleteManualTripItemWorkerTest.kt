/*
 * Drives a timeline deletion from start to finish: the Delete action on a row, Yes in the alert
 * dialog, then the WorkManager job tagged with the item id, run until it finishes or is queued
 * again after an attempt. The nested delete helper does this for one id and returns the final
 * WorkInfo. The test uses it first for an item the stub holds and then for one it lacks. RxJava
 * plugin hooks are reset after each run so that no scheduler override outlives the test.
 */
package com.ixsatix.travel.remote.trips

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import timeline.ActionViewModel
import travelstub.BackendStub

/** Job 70: a trip item deleted from the timeline is deleted on the backend by queued work; an HTTP error leaves the work queued for a retry. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeleteManualTripItemWorkerTest {
    private val backend = BackendStub()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun deletedOnTheBackendAndRetriedOnAnHttpError() {
        val app = startSignedIn(backend, TestScheduler())
        val user = backend.users.values.single()
        // The stub's user holds item-9 as an empty JSON object, while item-10 is never added,
        // which is what makes the second delete fail.
        user.tripItems["item-9"] = JsonObject()
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, Intent(app, TimelineActivity::class.java)).setup().get()
        fun delete(id: String): WorkInfo {
            // the trip card's Delete action, then Yes in the dialog it asks
            timeline.adapter.rowListener.onAction(ActionViewModel("Delete", ActionViewModel.ActionType.DeleteAction(id)))
            // Idling the main looper lets the confirmation dialog show before it is fetched as the
            // latest dialog.
            ShadowLooper.idleMainLooper()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Work is looked up by a tag equal to the item id, so each call of the helper sees
            // only its own request.
            waitFor("delete queued") { WorkManager.getInstance(app).getWorkInfosByTag(id).get().isNotEmpty() }
            runQueuedWork(app)
            fun work() = WorkManager.getInstance(app).getWorkInfosByTag(id).get().single()
            // The wait ends on either outcome: a finished state, or ENQUEUED with runAttemptCount
            // above zero, which is how a pending retry looks. Waiting only for isFinished would
            // never end in the 404 case.
            waitFor("delete run") { work().let { it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0 } }
            return work()
        }

        assertEquals(WorkInfo.State.SUCCEEDED, delete("item-9").state)
        assertTrue(user.tripItems.isEmpty())
        // the backend has no such item (404): the work stays queued to be tried again
        val missing = delete("item-10")
        assertEquals(WorkInfo.State.ENQUEUED, missing.state)
        // A count of 1 shows that exactly one attempt ran and that the retry is still pending.
        assertEquals(1, missing.runAttemptCount)
    }
}
