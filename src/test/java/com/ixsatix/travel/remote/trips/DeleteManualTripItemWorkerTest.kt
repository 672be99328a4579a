package com.ixsatix.travel.remote.trips

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.work.testing.TestWorkerBuilder
import com.google.gson.JsonObject
import com.ixsatix.travel.remote.RoadmapService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.backendRetrofit
import travelstub.BackendStub
import java.util.concurrent.Executors

/** Job 70: the worker deletes the manual trip item on the backend; an HTTP error is retried. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteManualTripItemWorkerTest {

    @Test
    fun deletesTheItemAndRetriesOnAnHttpError() {
        val context: Context = RuntimeEnvironment.getApplication()
        val backend = BackendStub()
        val url = backend.start()
        val token = backend.signIn("ann@example.com", "m1")
        val user = backend.users.values.single()
        user.tripItems["item-9"] = JsonObject()
        val service = backendRetrofit(url, token).create(RoadmapService::class.java)
        fun run(id: String) = TestWorkerBuilder.from(context, DeleteManualTripItemWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(workDataOf("tripitemId" to id))
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, params: WorkerParameters) =
                    DeleteManualTripItemWorker(appContext, params, service)
            }).build().doWork()

        assertEquals(ListenableWorker.Result.success(), run("item-9"))
        assertTrue(user.tripItems.isEmpty())
        assertEquals(ListenableWorker.Result.retry(), run("item-9"))
        backend.stop()
    }
}
