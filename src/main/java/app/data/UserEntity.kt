/*
 * Room entity for table user, keyed by version, with each row pairing a JSON string with its
 * last_updated value.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["version"], tableName = "user")
data class UserEntity(

    @ColumnInfo(name = "version")
    @JvmField val version: Int,

    @ColumnInfo(name = "json")
    @JvmField val json: String,

    @ColumnInfo(name = "last_updated")
    @JvmField val lastUpdated: Long
) {
    // Hashed in column order: version, last_updated, json
    override fun hashCode(): Int {
        // Combines version, lastUpdated and json with the factor 31; these are the same properties
        // equals compares, so equal rows share a hash.
        var result = version.hashCode()
        result = 31 * result + lastUpdated.hashCode()
        result = 31 * result + json.hashCode()
        return result
    }

    override fun toString(): String =
        "StoredUser(version=$version, updatedAt=$lastUpdated, json=$json)"
}
