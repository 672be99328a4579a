/*
 * Seeds the trips and public-transport Room databases with one row past each age limit and one row
 * inside it. It then launches SplashActivity so the app enqueues its clean-up, waits for that work
 * to succeed, and checks which rows remain. WorkManager is set up for tests, with the app's worker
 * factory and a single-thread executor, before the launch. Every database write and read is
 * submitted to a separate executor and awaited with get().
 */
package com.ixsatix.travel.storage.worker

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.StoredPublicTransport
import app.data.StoredTrip
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.injection.modules.storage.StorageModule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import travelstub.BackendStub
import java.util.concurrent.Executors
import testing.startApp
import testing.waitFor

/** Job 71: the clean-up that the launcher queues removes trips ended over a year ago and public-transport data over a week old. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RemoveClutterWorkerTest {

    @Test
    fun removesOnlyOldTripsAndOldPublicTransport() {
        val backend = BackendStub()
        val app = startApp(backend)
        // Room refuses the main thread, so the work runs on a thread of its own as on a device
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(Executors.newSingleThreadExecutor()).build())
        val trips = StorageModule().provideTripsDatabase(app)
        val transport = StorageModule().providePublicTransportDatabase(app)
        // All ages are measured from one instant so the limits hold exactly: "old" ended one year
        // and one day ago, and "recent" ended two months ago.
        val now = DateTime.now()
        // The routes differ only in their first coordinate (1.0 or 5.0), so each can be looked up
        // by it. The first argument is the stored time.
        fun route(at: DateTime, lat: Double) = StoredPublicTransport(at.millis, "A", lat, 2.0, "B", 3.0, 4.0, "EUR", "{}")
        Executors.newSingleThreadExecutor().submit {
            trips.tripsDao().insertTrips(arrayListOf(
                StoredTrip("old", now.minusYears(2).millis, now.minusYears(1).minusDays(1).millis, "{}"),
                StoredTrip("recent", now.minusMonths(3).millis, now.minusMonths(2).millis, "{}")))
            // Eight days old, past the week limit, so it should go. The next route, at six days
            // old, should stay.
            transport.publicTransportDao().insertPublicTransport(route(now.minusDays(8), 1.0))
            transport.publicTransportDao().insertPublicTransport(route(now.minusDays(6), 5.0))
        }.get()

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The launcher's request is found by a tag equal to the worker's class name.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(RemoveClutterWorker::class.java.name)
        waitFor("the clean-up") { work.get().single().state == WorkInfo.State.SUCCEEDED }

        Executors.newSingleThreadExecutor().submit {
            assertEquals(listOf("recent"), trips.tripsDao().allTrips.map { it.id })
            // The eight-day route is gone: looking up its coordinates returns null.
            assertEquals(null, transport.publicTransportDao().getPublicTransport(1.0, 2.0, 3.0, 4.0))
            assertEquals("A", transport.publicTransportDao().getPublicTransport(5.0, 2.0, 3.0, 4.0)?.fromName)
        }.get()
        backend.stop()
    }
}
