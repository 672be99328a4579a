/*
 * Room entity storing transport preferences as json text, with one row per region.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "preferences", primaryKeys = ["region"])
data class StoredTransportPreference(
    @ColumnInfo(name = "region")
    @JvmField val region: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
