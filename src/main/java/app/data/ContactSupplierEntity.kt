/*
 * Room entity for table contactsuppliers, storing one JSON string per integer id, which is the
 * only primary key.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["id"], tableName = "contactsuppliers")
data class ContactSupplierEntity(

    @ColumnInfo(name = "id")
    @JvmField val id: Int,

    @ColumnInfo(name = "json")
    @JvmField val json: String
) {
    override fun toString(): String = "StoredContactSupplier(id=$id, json=$json)"
}
