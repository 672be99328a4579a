/*
 * Message contract that combines remote and local data: getLatest fetches fresh messages, the
 * LastKnown reads come from storage as Observables that may emit more than once, and id lookups
 * are one-shot. Update, delete and readPushNotification return Completable, so callers learn only
 * success or failure, not the changed messages.
 */
package com.ixsatix.travel.enterprise.repository.messages

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import org.joda.time.DateTime

interface MessagesRepository {
    fun getLatest(time: DateTime?): Single<List<MessageEnterpriseModel>>
    fun getAllLastKnown(): Observable<List<MessageEnterpriseModel>>
    fun getLastKnown(fromDate: DateTime, toDate: DateTime): Observable<List<MessageEnterpriseModel>>
    fun getById(id: String): Single<MessageEnterpriseModel>
    fun getByIds(ids: List<String>): Single<List<MessageEnterpriseModel>>
    fun save(messages: List<MessageEnterpriseModel>): Completable
    fun update(ids: List<String>, read: Boolean): Completable
    fun delete(ids: List<String>): Completable
    fun deleteAll(): Completable
    fun readPushNotification(notificationReference: String): Completable
}
