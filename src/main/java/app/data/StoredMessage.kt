package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "messages",
        primaryKeys = ["id"]
)
/**
 * Keyed by id alone, so one row per message whatever its version.
 */
internal data class StoredMessage(
        @ColumnInfo(name = "id")
        val id: String,
        @ColumnInfo(name = "version")
        val version: Int,
        @ColumnInfo(name = "notificationReference")
        val notificationReference: String?,
        @ColumnInfo(name = "visibleFromTimestamp")
        val visibleFromTimestamp: Long,
        @ColumnInfo(name = "json")
        val json: String
)
