/*
 * Room row for the messages table: message JSON keyed by id, with version, an optional
 * notification reference and a visibility timestamp as separate columns.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "messages",
        primaryKeys = ["id"]
)
data class StoredMessage(
        @ColumnInfo(name = "id")
        @JvmField val id: String,
        @ColumnInfo(name = "version")
        @JvmField val version: Int,
        @ColumnInfo(name = "notificationReference")
        @JvmField val notificationReference: String?,
        @ColumnInfo(name = "visibleFromTimestamp")
        @JvmField val visibleFromTimestamp: Long,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
