/*
 * Room row for the place table, one row per placeId, holding display text and an optional
 * frequency count.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "place"
)
data class StoredFrequentPlace(
        @ColumnInfo(name = "placeId")
        @PrimaryKey
        @JvmField val placeId: String,
        @ColumnInfo(name = "description")
        @JvmField val description: String,
        @ColumnInfo(name = "title")
        @JvmField val title: String,
        @ColumnInfo(name = "subTitle")
        @JvmField val subTitle: String?,
        @ColumnInfo(name = "frequency")
        @JvmField val frequency: Int?
)
