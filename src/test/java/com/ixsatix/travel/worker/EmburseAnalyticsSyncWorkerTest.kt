package com.ixsatix.travel.worker

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestWorkerBuilder
import analytics2.EmburseAnalyticsSyncUseCase
import analytics3.EmburseAnalyticsMapper as RemoteEventMapper
import app.crypto.TinkStringCipher
import app.executor.ThreadExecutor
import app.network.ConnectivityDataStore
import app.storage.EmburseAnalyticsLocalRepositoryImpl
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsActionableDataModel
import com.ixsatix.travel.injection.modules.ui.UiThread
import com.ixsatix.travel.remote.EmburseService
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase
import com.ixsatix.travel.storage.mapper.EmburseAnalyticsMapper
import com.ixsatix.travel.storage.serializers.EmburseAnalyticsEventJsonSerializer
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import remote.emburseanalytics.EmburseAnalyticsRemoteRepositoryImpl
import testing.FakeAndroidKeyStore
import testing.backendRetrofit
import travelstub.BackendStub
import java.util.concurrent.Executors

/** Job 76: the worker sends the stored analytics events to the metrics endpoint and clears the queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmburseAnalyticsSyncWorkerTest {

    @Test
    fun storedEventsAreSentOnceAndTheQueueIsEmptied() {
        FakeAndroidKeyStore.install()
        val context: Context = RuntimeEnvironment.getApplication()
        // the device is on Wi-Fi
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val backend = BackendStub()
        val retrofit = backendRetrofit(backend.start(), null)
        val database = Room.databaseBuilder(context, EmburseAnalyticsDatabase::class.java, "vendorAnalytics.db").allowMainThreadQueries().build()
        val local = EmburseAnalyticsLocalRepositoryImpl(database, EmburseAnalyticsMapper(TinkStringCipher(context), EmburseAnalyticsEventJsonSerializer()))
        local.save(listOf(EmburseAnalyticsActionableDataModel(DateTime.now(), "shown", null, "t1", "item-1", "Flight", 2, 3))).blockingAwait()
        val useCase = EmburseAnalyticsSyncUseCase(
            EmburseAnalyticsRemoteRepositoryImpl(retrofit.create(RoadmapService::class.java), retrofit.create(EmburseService::class.java), RemoteEventMapper()),
            local, ConnectivityDataStore(context), object : ThreadExecutor { override fun execute(command: Runnable) = command.run() }, UiThread())
        val worker = TestWorkerBuilder.from(context, EmburseAnalyticsSyncWorker::class.java, Executors.newSingleThreadExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, params: WorkerParameters) =
                    EmburseAnalyticsSyncWorker(appContext, params, useCase)
            }).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("item-1"), backend.analyticsEvents.map { it.get("TripItemId").asString })
        assertEquals(0, local.getAllUnsentEvents().blockingGet().size)
        backend.stop()
    }
}
