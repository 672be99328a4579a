package com.ixsatix.travel.enterprise.repository.messages

import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime
import ws.b
import ws.y_2

interface MessagesRemoteDataStore {
    fun update(ids: List<String>, read: Boolean): b
    fun delete(messageIds: List<String>): b
    fun readPushNotification(messageId: String): b
    /**
     * time may be null, and getLatest passes it through unchanged.
     */
    fun get(time: DateTime?): y_2<List<MessageEnterpriseModel>>
}
