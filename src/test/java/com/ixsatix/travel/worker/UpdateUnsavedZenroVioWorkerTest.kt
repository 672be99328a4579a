/*
 * Checks the periodic work that resends dismissals kept locally. One of two feed entries is saved
 * as unsent, the first run meets a refused session, and the second run, after the test driver
 * marks the period as met, gets through. Removing the user from the stub and putting the same
 * account back is what switches the stub from refusing to accepting. At the end only the kept
 * entry may remain in the feed, and the local list must be empty.
 */
package com.ixsatix.travel.worker

import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.gson.JsonObject
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub
import java.util.UUID

/** Job 77: the 12-hourly work that sign-in schedules sends the suggestion dismissals kept while unsent, until the backend takes them, then forgets them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UpdateUnsavedZenroVioWorkerTest {
    private val backend = BackendStub()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun unsentDismissalsAreSentAgainUntilTheBackendTakesThemThenCleared() {
        val app = startSignedIn(backend, TestScheduler())
        val user = backend.users.values.single()
        val dismissed = UUID.randomUUID().toString()
        val kept = UUID.randomUUID().toString()
        // Both ids go into the stub's feed, but only the first is saved as unsent, so the second
        // must survive the run.
        listOf(dismissed, kept).forEach { backend.addToFeed(user, "zenroVio", JsonObject().apply { addProperty("id", it) }) }
        val suggestions = fromAppGraph<ZenroVioLocalRepository>("provideZenroVioLocalRepository\$travelProvider")
        suggestions.saveUnsavedZenroVio(listOf(dismissed)).subscribeOn(Schedulers.io()).blockingAwait()

        // the first run finds the session refused (401)
        val account = backend.users.remove(user.id)!!
        runQueuedWork(app)
        // Waiting for the request path confirms that the first attempt happened before the account
        // is restored.
        waitFor("dismissal refused") { backend.received.any { it.path == "1/dismiss" } }
        // the next run, 12 hours on, is accepted
        backend.users[user.id] = account
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UpdateUnsavedZenroVioWorker").get().single()
        // Marking the period delay as met lets the unique periodic work run again without waiting.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        runQueuedWork(app)
        waitFor("dismissal sent") { dismissed !in user.feed("zenroVio") }
        assertEquals(setOf(kept), user.feed("zenroVio").keys)
        // The local list may be cleared after the feed changes, so it is polled on its own.
        waitFor("unsent dismissals cleared") { suggestions.getUnsavedZenroVio().subscribeOn(Schedulers.io()).blockingGet().isEmpty() }
    }
}
