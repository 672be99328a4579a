package com.ixsatix.travel.enterprise.repository.messages

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime
import ws.b
import ws.p_2
import ws.y_2

interface MessagesRepository {
    /**
     * Only getLatest reads remote; getById, getByIds and the lastKnown reads all use the local
     * store.
     */
    fun getLatest(time: DateTime?): y_2<List<MessageEnterpriseModel>>
    fun getAllLastKnown(): p_2<List<MessageEnterpriseModel>>
    fun getLastKnown(fromDate: DateTime, toDate: DateTime): p_2<List<MessageEnterpriseModel>>
    fun getById(id: String): y_2<MessageEnterpriseModel>
    fun getByIds(ids: List<String>): y_2<List<MessageEnterpriseModel>>
    fun save(messages: List<MessageEnterpriseModel>): b
    fun update(ids: List<String>, read: Boolean): b
    fun delete(ids: List<String>): b
    fun deleteAll(): b
    /**
     * Takes a notification reference, not a message id, even though the implementation names the
     * parameter id.
     */
    fun readPushNotification(notificationReference: String): b
}
