package messages

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.message.mapper.MessageEnterpriseMapper
import com.google.gson.JsonObject
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.messages.DeleteMessagesWorker
import com.ixsatix.travel.remote.messages.ReadMessagesWorker
import com.ixsatix.travel.remote.messages.ReadPushNotificationWorker
import com.ixsatix.travel.remote.utils.RemoteDateParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.backendRetrofit
import travelstub.BackendStub

/**
 * Jobs 67, 68 and 69 with the backend replacement (issue 4): the message store's read and delete
 * requests (and the push read receipt) are queued as work, the workers send them with the app's Retrofit service, and the
 * store reads the result back through the app's message mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesRemoteStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backend = BackendStub()
    private lateinit var store: MessagesRemoteStore
    private lateinit var first: String
    private lateinit var second: String

    @Before
    fun setUp() {
        val url = backend.start()
        val token = backend.signIn("ann@example.com", "m1")
        val user = backend.users.values.single()
        fun message(title: String) = JsonObject().apply {
            addProperty("messageTitle", title); addProperty("messageBody", "Body of $title"); addProperty("messageType", "info")
        }
        first = backend.postMessage(user, message("Gate change"))
        second = backend.postMessage(user, message("Hotel offer").apply { addProperty("notificationId", "push-7") })
        val service = backendRetrofit(url, token).create(RoadmapService::class.java)
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? =
                    when (workerClassName) {
                        ReadMessagesWorker::class.java.name -> ReadMessagesWorker(appContext, params, service)
                        DeleteMessagesWorker::class.java.name -> DeleteMessagesWorker(appContext, params, service)
                        ReadPushNotificationWorker::class.java.name -> ReadPushNotificationWorker(appContext, params, service)
                        else -> null
                    }
            }).build())
        val parser = RemoteDateParser()
        store = MessagesRemoteStore(context, service, MessageEnterpriseMapper(parser), parser)
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the queued work of [worker] as WorkManager would once the network is there. */
    private fun runQueued(worker: Class<*>) {
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        WorkManager.getInstance(context).getWorkInfosByTag(worker.name).get().forEach { driver.setAllConstraintsMet(it.id) }
    }

    @Test
    fun markingAMessageReadIsSentAndReadBack() {
        assertEquals(listOf(false, false), store.get(null).blockingGet().map { it.read })
        store.update(listOf(first), true).blockingAwait()
        runQueued(ReadMessagesWorker::class.java)
        assertEquals(mapOf(first to true, second to false), store.get(null).blockingGet().associate { it.id to it.read })
    }

    @Test
    fun deletingAMessageRemovesItOnTheBackend() {
        store.delete(listOf(second)).blockingAwait()
        runQueued(DeleteMessagesWorker::class.java)
        assertEquals(listOf("Gate change"), store.get(null).blockingGet().map { it.title })
    }

    @Test
    fun openingAPushMarksItsMessageRead() {
        store.readPushNotification("push-7").blockingAwait()
        runQueued(ReadPushNotificationWorker::class.java)
        assertEquals(mapOf(first to false, second to true), store.get(null).blockingGet().associate { it.id to it.read })
    }
}
