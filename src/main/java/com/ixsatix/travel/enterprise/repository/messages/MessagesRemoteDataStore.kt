/*
 * Remote message operations: fetch with a DateTime that may be null, mark ids read or unread,
 * delete by ids, and mark a push notification read.
 */
package com.ixsatix.travel.enterprise.repository.messages

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime

interface MessagesRemoteDataStore {
    fun update(ids: List<String>, read: Boolean): Completable
    fun delete(messageIds: List<String>): Completable
    fun readPushNotification(messageId: String): Completable
    fun get(time: DateTime?): Single<List<MessageEnterpriseModel>>
}
