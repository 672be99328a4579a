/*
 * Implements messages over a local and a remote store: reads and save use the local store,
 * getLatest uses the remote one, and update, delete and readPushNotification merge a local and a
 * remote Completable. mergeArray subscribes to both at once, so neither waits for the other, and
 * an error from either ends the result.
 */
package com.ixsatix.travel.enterprise.repository.messages

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import javax.inject.Inject
import org.joda.time.DateTime

class MessagesRepositoryImpl @Inject constructor(
    private val messagesLocalDataStore: MessagesLocalDataStore,
    private val messagesRemoteDataStore: MessagesRemoteDataStore
) : MessagesRepository {

    /**
     * The remote result is not stored locally, so callers must save it for later local reads to
     * see it.
     */
    override fun getLatest(time: DateTime?): Single<List<MessageEnterpriseModel>> {
        return messagesRemoteDataStore.get(time)
    }

    override fun getAllLastKnown(): Observable<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.getAll()
    }

    override fun getLastKnown(fromDate: DateTime, toDate: DateTime): Observable<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.get(fromDate, toDate)
    }

    override fun getById(messageId: String): Single<MessageEnterpriseModel> {
        return messagesLocalDataStore.getById(messageId)
    }

    override fun getByIds(ids: List<String>): Single<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.getByIds(ids)
    }

    override fun save(messages: List<MessageEnterpriseModel>): Completable {
        return messagesLocalDataStore.save(messages)
    }

    /**
     * Only the messages the local store returns for the ids get local copies with the new read
     * flag. Ids with no stored message change on the remote side only.
     */
    override fun update(ids: List<String>, read: Boolean): Completable {
        // Local and remote updates run merged
        return Completable.mergeArray(
                messagesLocalDataStore.getByIds(ids).flatMapCompletable { messages: List<MessageEnterpriseModel> ->
                    messagesLocalDataStore.update(messages.map { message -> message.copy(read = read) })
                },
                messagesRemoteDataStore.update(ids, read)
        )
    }

    override fun delete(messageIds: List<String>): Completable {
        return Completable.mergeArray(
                messagesLocalDataStore.delete(messageIds),
                messagesRemoteDataStore.delete(messageIds)
        )
    }

    override fun deleteAll(): Completable {
        return messagesLocalDataStore.deleteAll()
    }

    /**
     * Saves a read copy of the message found by notification reference through save rather than
     * update. The remote call gets the same reference unchanged.
     */
    override fun readPushNotification(id: String): Completable {
        return Completable.mergeArray(
                messagesLocalDataStore.getByNotificationReference(id).flatMapCompletable { message: MessageEnterpriseModel ->
                    messagesLocalDataStore.save(listOf(message.copy(read = true)))
                },
                messagesRemoteDataStore.readPushNotification(id)
        )
    }
}
