/*
 * Checks that queued analytics work, once run, posts the events saved locally to the backend stub
 * and then leaves none unsent. The test reports Wi-Fi on the active network before running the
 * work and saves one event through the repository taken from the app's graph. It then runs the
 * queued work and waits first for the stub to record the event, then for the local store to be
 * empty.
 */
package com.ixsatix.travel.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsActionableDataModel
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.fromAppGraph
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub

/** Job 76: the 6-hourly work that sign-in schedules sends the stored analytics events once and empties the queue. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EmburseAnalyticsSyncWorkerTest {
    private val backend = BackendStub()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun storedEventsAreSentOnceAndTheQueueIsEmptied() {
        val app = startSignedIn(backend, TestScheduler())
        // the device is on Wi-Fi
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The capability is set on the active network's shadow, so whatever the app reads from
        // ConnectivityManager for that network reports a Wi-Fi transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val events = fromAppGraph<EmburseAnalyticsLocalRepository>("provideEmburseAnalyticsLocalRepository\$travelProvider")
        // blockingAwait on an io thread makes the save finish before the work runs. Only the trip
        // item id "item-1" is checked later.
        events.save(listOf(EmburseAnalyticsActionableDataModel(DateTime.now(), "shown", null, "t1", "item-1", "Flight", 2, 3)))
            .subscribeOn(Schedulers.io()).blockingAwait()

        runQueuedWork(app)
        waitFor("events sent") { backend.analyticsEvents.isNotEmpty() }
        // A list holding a single id fails if the event was sent twice.
        assertEquals(listOf("item-1"), backend.analyticsEvents.map { it.get("TripItemId").asString })
        // Emptying the queue is waited for separately, since it may finish after the stub already
        // holds the event.
        waitFor("the queue emptied") { events.getAllUnsentEvents().subscribeOn(Schedulers.io()).blockingGet().isEmpty() }
    }
}
