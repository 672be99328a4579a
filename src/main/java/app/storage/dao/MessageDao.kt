/*
 * Room DAO for messages in mixed styles: inserts and deletes block the caller, updateMessages is a
 * Completable, getAllMessages re-emits on table change, and lookups are Singles.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.data.StoredMessage
import io.reactivex.Observable

@Dao
abstract class MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMessages(messages: List<StoredMessage>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateMessages(messages: List<StoredMessage>): Completable

    @Query("SELECT * FROM messages")
    abstract fun getAllMessages(): Observable<List<StoredMessage>>

    @Query("DELETE FROM messages")
    abstract fun deleteAllMessages()

    @Query("DELETE FROM messages where id IN(:ids)")
    abstract fun deleteMessagesByIds(ids: List<String>)

    /**
     * A Single for one row fails with Room's EmptyResultSetException when no message has this id.
     */
    @Query("SELECT * FROM messages where id = :id")
    abstract fun getMessageById(id : String): Single<StoredMessage>

    /**
     * Ids that are not found are simply missing from the emitted list, which may be empty.
     */
    @Query("SELECT * FROM messages where id IN(:ids)")
    abstract fun getMessagesByIds(ids: List<String>): Single<List<StoredMessage>>

    @Query("SELECT * FROM messages where notificationReference = :notificationReference")
    abstract fun getMessageByNotificationReference(notificationReference : String): Single<StoredMessage>

    /**
     * BETWEEN includes both ends: from=100 and to=200 removes messages stamped 100 and 200 alike,
     * and a from greater than to removes nothing.
     */
    @Query("DELETE FROM messages WHERE visibleFromTimestamp BETWEEN :from AND :to")
    abstract fun deleteMessagesVisibleBetween(from: Long, to: Long)
}
