package com.ixsatix.travel.enterprise.repository.messages

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import app.rx.operators.m_2
import javax.inject.Inject
import lt.h_2
import org.joda.time.DateTime
import ws.b
import ws.f
import ws.p_2
import ws.y_2

class MessagesRepositoryImpl @Inject constructor(
    private val messagesLocalDataStore: MessagesLocalDataStore,
    private val messagesRemoteDataStore: MessagesRemoteDataStore
) : MessagesRepository {

    override fun getLatest(time: DateTime?): y_2<List<MessageEnterpriseModel>> {
        return messagesRemoteDataStore.get(time)
    }

    override fun getAllLastKnown(): p_2<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.getAll()
    }

    override fun getLastKnown(fromDate: DateTime, toDate: DateTime): p_2<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.get(fromDate, toDate)
    }

    override fun getById(messageId: String): y_2<MessageEnterpriseModel> {
        return messagesLocalDataStore.getById(messageId)
    }

    override fun getByIds(ids: List<String>): y_2<List<MessageEnterpriseModel>> {
        return messagesLocalDataStore.getByIds(ids)
    }

    override fun save(messages: List<MessageEnterpriseModel>): b {
        return messagesLocalDataStore.save(messages)
    }

    /**
     * Locally, only the messages that getByIds returns are rewritten with readUnread set to read.
     * The remote call still gets the full id list.
     */
    override fun update(ids: List<String>, read: Boolean): b {
        // Local and remote updates run merged
        return m_2(
            arrayOf<f>(
                h_2(messagesLocalDataStore.getByIds(ids)) { messages: List<MessageEnterpriseModel> ->
                    messagesLocalDataStore.update(messages.map { message -> message.copy(readUnread = read) })
                },
                messagesRemoteDataStore.update(ids, read)
            )
        )
    }

    /**
     * Local and remote deletes receive the same ids; deleteAll below is local only.
     */
    override fun delete(messageIds: List<String>): b {
        return m_2(
            arrayOf<f>(
                messagesLocalDataStore.delete(messageIds),
                messagesRemoteDataStore.delete(messageIds)
            )
        )
    }

    /**
     * Clears local messages only; no remote delete is issued.
     */
    override fun deleteAll(): b {
        return messagesLocalDataStore.deleteAll()
    }

    /**
     * id is a notification reference. Locally, the message found by that reference is saved again
     * as a copy marked read. Remotely, the same reference is sent.
     */
    override fun readPushNotification(id: String): b {
        return m_2(
            arrayOf<f>(
                h_2(messagesLocalDataStore.getByNotificationReference(id)) { message: MessageEnterpriseModel ->
                    messagesLocalDataStore.save(listOf(message.copy(readUnread = true)))
                },
                messagesRemoteDataStore.readPushNotification(id)
            )
        )
    }
}
