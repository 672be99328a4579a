/*
 * Room row for the homeLocation table, holding one home location as a JSON string.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
        tableName = "homeLocation"
)
data class StoredHomeLocation(
        @ColumnInfo(name = "json")
        @JvmField val json: String
) {

    /**
     * Left at 0 so Room assigns the next id on insert; since it sits outside the constructor it is
     * not part of equals or hashCode.
     */
    @PrimaryKey(
            autoGenerate = true
    )
    @JvmField
    var homeLocationId: Int = 0
}
