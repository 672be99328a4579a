package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Start and end timestamps are columns beside the JSON; id alone is the key.
 */
@Entity(tableName = "trips", primaryKeys = ["id"])
data class StoredTrip(
        @ColumnInfo(name = "id")
        val id: String,

        @ColumnInfo(name = "startDateTimestamp")
        val startDateTimestamp: Long,

        @ColumnInfo(name = "endDateTimestamp")
        val endDateTimestamp: Long,

        @ColumnInfo(name = "json")
        val json: String
)
