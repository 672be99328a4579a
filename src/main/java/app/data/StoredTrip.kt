/*
 * Room entity storing trips as json text, with the start and end timestamps also held as separate
 * Long columns and one row per id.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "trips", primaryKeys = ["id"])
data class StoredTrip(
        @ColumnInfo(name = "id")
        @JvmField val id: String,

        @ColumnInfo(name = "startDateTimestamp")
        @JvmField val startDateTimestamp: Long,

        @ColumnInfo(name = "endDateTimestamp")
        @JvmField val endDateTimestamp: Long,

        @ColumnInfo(name = "json")
        @JvmField val json: String
)
