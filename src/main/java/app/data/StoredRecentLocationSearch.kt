/*
 * Room entity keeping recent location searches as json text, with at most one row per integer
 * locationTypeId.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "recentlocationsearches",
    primaryKeys = ["locationTypeId"]
)
data class StoredRecentLocationSearch(
    @ColumnInfo(name = "locationTypeId")
    @JvmField val locationTypeId: Int,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
