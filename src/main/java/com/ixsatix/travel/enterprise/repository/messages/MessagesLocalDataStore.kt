package com.ixsatix.travel.enterprise.repository.messages

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime
import ws.b
import ws.p_2
import ws.y_2

/**
 * Range and full reads return p_2, while lookups by id return y_2.
 */
interface MessagesLocalDataStore {
    fun getAll(): p_2<List<MessageEnterpriseModel>>
    fun get(fromDate: DateTime, toDate: DateTime): p_2<List<MessageEnterpriseModel>>
    fun getById(id: String): y_2<MessageEnterpriseModel>
    fun getByIds(ids: List<String>): y_2<List<MessageEnterpriseModel>>
    fun save(messages: List<MessageEnterpriseModel>): b
    fun update(messages: List<MessageEnterpriseModel>): b
    fun delete(messageIds: List<String>): b
    fun deleteAll(): b
    /**
     * Finds a message by the reference carried in a push notification, not by message id.
     */
    fun getByNotificationReference(notificationReference: String): y_2<MessageEnterpriseModel>
}
