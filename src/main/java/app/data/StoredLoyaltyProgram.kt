/*
 * Room row keeping a loyalty program as JSON in the syneTor table, one row per category.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "syneTor",
        primaryKeys = ["category"]
)
data class StoredLoyaltyProgram(
        @ColumnInfo(name = "category")
        @JvmField val category: String,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
