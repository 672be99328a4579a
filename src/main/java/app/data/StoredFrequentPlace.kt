package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "place"
)
/**
 * Keyed by placeId; subTitle and frequency are nullable, so a count may be missing.
 */
internal data class StoredFrequentPlace(
        @ColumnInfo(name = "placeId")
        @PrimaryKey
        val placeId: String,
        @ColumnInfo(name = "description")
        val description: String,
        @ColumnInfo(name = "title")
        val title: String,
        @ColumnInfo(name = "subTitle")
        val subTitle: String?,
        @ColumnInfo(name = "frequency")
        val frequency: Int?
)
