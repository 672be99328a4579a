/*
 * Local message store that can filter by a DateTime range. It offers id lookups, batch save,
 * update and delete, a full wipe, and a lookup by notification reference. Save and update are
 * separate calls, and the repository decides which one is used.
 */
package com.ixsatix.travel.enterprise.repository.messages

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime

/**
 * Range and full reads return Observable, while lookups by id return Single.
 */
interface MessagesLocalDataStore {
    fun getAll(): Observable<List<MessageEnterpriseModel>>
    fun get(fromDate: DateTime, toDate: DateTime): Observable<List<MessageEnterpriseModel>>
    fun getById(id: String): Single<MessageEnterpriseModel>
    fun getByIds(ids: List<String>): Single<List<MessageEnterpriseModel>>
    fun save(messages: List<MessageEnterpriseModel>): Completable
    fun update(messages: List<MessageEnterpriseModel>): Completable
    fun delete(messageIds: List<String>): Completable
    fun deleteAll(): Completable
    fun getByNotificationReference(notificationReference: String): Single<MessageEnterpriseModel>
}
