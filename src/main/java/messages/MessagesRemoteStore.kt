/*
 * Fetches messages from the remote service and queues message writes as background work. Marking
 * messages read, acknowledging a push notification and deleting messages each build a one-time
 * work request. That request carries the ids as input data, needs a connected network and retries
 * with exponential backoff. The returned Completable finishes as soon as the work is enqueued,
 * before anything reaches the server.
 */
package messages

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import com.ixsatix.travel.enterprise.repository.messages.MessagesRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.messages.DeleteMessagesWorker
import com.ixsatix.travel.remote.messages.ReadMessagesWorker
import com.ixsatix.travel.remote.messages.ReadPushNotificationWorker
import com.ixsatix.travel.remote.utils.RemoteDateParser
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.message.mapper.MessageEnterpriseMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Remote message store; write operations are queued as WorkManager jobs that run
 * once a network connection is available.
 */
class MessagesRemoteStore @Inject constructor(
    private val context: Context,
    private val roadmapService: RoadmapService,
    private val messageMapper: MessageEnterpriseMapper,
    private val dateMapper: RemoteDateParser
) : MessagesRemoteDataStore {

    override fun get(lastDataAt: DateTime?): io.reactivex.Single<List<MessageEnterpriseModel>> {
        // The last-sync time is moved to UTC before formatting. A null time passes null, asking
        // for messages without a lower bound.
        val messages = roadmapService.getMessages(lastDataAt?.withZone(DateTimeZone.UTC)?.let {
            dateMapper.formatter.print(it)
        })
        // The mapper is applied to the value emitted by the service call, and errors from the call
        // pass through unchanged.
        return messages.map(messageMapper::map)
    }

    override fun update(ids: List<String>, readAt: Boolean): io.reactivex.Completable {
        // The workers can only read their input through these key strings, so the keys must match
        // the names they use.
        val data = Data.Builder()
            .putStringArray("messageIds", ids.toTypedArray())
            .putBoolean("read", readAt)
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Backoff starts at two minutes and grows exponentially on each retry the worker requests.
        val request = OneTimeWorkRequest.Builder(ReadMessagesWorker::class.java)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        // The request is only enqueued here. Its later success or failure is never reported
        // through the returned Completable.
        WorkManager.getInstance(context).enqueue(request)
        return io.reactivex.Completable.complete()
    }

    override fun readPushNotification(id: String): io.reactivex.Completable {
        // The push notification id travels as a single string under "notificationId".
        val data = Data.Builder()
            .putString("notificationId", id)
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(ReadPushNotificationWorker::class.java)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context).enqueue(request)
        return io.reactivex.Completable.complete()
    }

    /**
     * Deletion follows the same queue-and-complete pattern, sending only the message ids.
     */
    override fun delete(ids: List<String>): io.reactivex.Completable {
        val data = Data.Builder()
            .putStringArray("messageIds", ids.toTypedArray())
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(DeleteMessagesWorker::class.java)
            .setInputData(data)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(context).enqueue(request)
        return io.reactivex.Completable.complete()
    }

}
