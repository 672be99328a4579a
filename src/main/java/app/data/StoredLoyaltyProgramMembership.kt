/*
 * Room row for the loyaltyProgramMemberships table, storing each membership as a JSON string keyed
 * by id.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "loyaltyProgramMemberships",
        primaryKeys = ["id"]
)
data class StoredLoyaltyProgramMembership(
        @ColumnInfo(name = "id")
        @JvmField val id: String,
        @ColumnInfo(name = "json")
        @JvmField val json: String
)
