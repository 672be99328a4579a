/*
 * Reads and writes messages in the messages database, mapping between storage rows and enterprise
 * models with the message mapper. List queries map each list the DAO emits and drop rows the
 * mapper turns into null, while single-message lookups need a mapped result. Saving first removes
 * stored messages within the time span of the incoming batch, then inserts the batch.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import com.ixsatix.travel.enterprise.repository.messages.MessagesLocalDataStore
import com.ixsatix.travel.storage.db.messages.MessagesDatabase
import com.ixsatix.travel.storage.mapper.MessageMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Comparator
import javax.inject.Inject
import org.joda.time.DateTime

class MessageLocalStore @Inject constructor(
    val database: MessagesDatabase,
    val messageMapper: MessageMapper
) : MessagesLocalDataStore {

    /**
     * Orders messages by visible-from time, earliest first.
     */
    class MessageVisibleDateComparator : Comparator<MessageEnterpriseModel> {
        override fun compare(o1: MessageEnterpriseModel, o2: MessageEnterpriseModel) =
            compareValues(o1.visibleFromDateTimeUtc, o2.visibleFromDateTimeUtc)
    }

    override fun getAll(): Observable<List<MessageEnterpriseModel>> =
        database.messageDao().getAllMessages().map { messages ->
            messages.mapNotNull {
                messageMapper.toEnterprise(it)
            }
        }

    /**
     * Both bounds are exclusive: with fromDate 100 ms and toDate 500 ms, messages visible at 100
     * or 500 are left out, and one at 300 is kept.
     */
    override fun get(fromDate: DateTime, toDate: DateTime): Observable<List<MessageEnterpriseModel>> =
        database.messageDao().getAllMessages().map { messages ->
            messages.mapNotNull {
                messageMapper.toEnterprise(it)
            }.filter {
                it.visibleFromDateTimeUtc.isBefore(toDate) && it.visibleFromDateTimeUtc.isAfter(fromDate)
            }
        }

    override fun getById(messageId: String): Single<MessageEnterpriseModel> =
        database.messageDao().getMessageById(messageId).map {
            // A null from the mapper throws inside map, so the Single ends with an error instead
            // of a value.
            messageMapper.toEnterprise(it)!!
        }

    override fun getByIds(ids: List<String>): Single<List<MessageEnterpriseModel>> =
        database.messageDao().getMessagesByIds(ids).map { input ->
            input.mapNotNull {
                messageMapper.toEnterprise(it)
            }
        }

    override fun getByNotificationReference(id: String): Single<MessageEnterpriseModel> =
        database.messageDao().getMessageByNotificationReference(id)
            .map { messageMapper.toEnterprise(it)!! }

    /**
     * All steps run only when the Completable is subscribed.
     */
    override fun save(messages: List<MessageEnterpriseModel>): Completable =
        Completable.fromAction {
            val storageMessages = messages.map { messageMapper.toStorage(it) }
            // The sort only finds the range, and the storage rows keep the caller's order.
            val sorted = messages.sortedBy { it.visibleFromDateTimeUtc }
            val startDate = sorted.firstOrNull()?.visibleFromDateTimeUtc?.millis
            val endDate = sorted.lastOrNull()?.visibleFromDateTimeUtc?.millis
            // Stored messages whose visible time lies in the incoming range are removed first, e.g.
            // incoming at 100 and 500 ms clears 100-500. An empty list skips the delete.
            if (startDate != null && endDate != null) database.messageDao().deleteMessagesVisibleBetween(startDate, endDate)
            // The insert comes after the delete, so the delete does not remove the incoming
            // messages.
            database.messageDao().insertMessages(storageMessages)
        }

    /**
     * Returns the DAO's Completable directly, while save, delete and deleteAll wrap their DAO
     * calls in fromAction.
     */
    override fun update(messages: List<MessageEnterpriseModel>): Completable =
        database.messageDao().updateMessages(messages.map { messageMapper.toStorage(it) })

    override fun delete(messageIds: List<String>): Completable =
        Completable.fromAction { database.messageDao().deleteMessagesByIds(messageIds) }

    override fun deleteAll(): Completable =
        Completable.fromAction { database.messageDao().deleteAllMessages() }
}
