package com.ixsatix.travel.storage.worker

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestWorkerBuilder
import app.data.StoredPublicTransport
import app.data.StoredTrip
import com.ixsatix.travel.injection.modules.storage.StorageModule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Job 71: with the databases StorageModule provides, the worker removes trips ended over a year ago and public-transport data over a week old. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveClutterWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun removesOnlyOldTripsAndOldPublicTransport() = onWorkerThread {
        val trips = StorageModule().provideTripsDatabase(context)
        val transport = StorageModule().providePublicTransportDatabase(context)
        val now = DateTime.now()
        trips.tripsDao().insertTrips(arrayListOf(
            StoredTrip("old", now.minusYears(2).millis, now.minusYears(1).minusDays(1).millis, "{}"),
            StoredTrip("recent", now.minusMonths(3).millis, now.minusMonths(2).millis, "{}")))
        fun route(at: DateTime, lat: Double) = StoredPublicTransport(at.millis, "A", lat, 2.0, "B", 3.0, 4.0, "EUR", "{}")
        transport.publicTransportDao().insertPublicTransport(route(now.minusDays(8), 1.0))
        transport.publicTransportDao().insertPublicTransport(route(now.minusDays(6), 5.0))

        val worker = TestWorkerBuilder.from(context, RemoveClutterWorker::class.java, Executors.newSingleThreadExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    RemoveClutterWorker(appContext, workerParameters, trips, transport)
            })
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(listOf("recent"), trips.tripsDao().allTrips.map { it.id })
        assertEquals(null, transport.publicTransportDao().getPublicTransport(1.0, 2.0, 3.0, 4.0))
        assertEquals("A", transport.publicTransportDao().getPublicTransport(5.0, 2.0, 3.0, 4.0)?.fromName)
    }

    /** Room refuses queries on the main thread, so the work runs where WorkManager would run it. */
    private fun onWorkerThread(block: () -> Unit) {
        try {
            Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable { block() }).get()
        } catch (e: java.util.concurrent.ExecutionException) {
            throw e.cause!!
        }
    }
}
