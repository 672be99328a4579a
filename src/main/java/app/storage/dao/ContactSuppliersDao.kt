/*
 * Room access to cached contact suppliers: read every row as a Single list, insert a list, or
 * clear the table, each write being a Completable.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.ContactSupplierEntity

@Dao
abstract class ContactSuppliersDao {

    @get:Query(Dao.SELECT_CONTACT_SUPPLIERS)
    abstract val contactSuppliers: Single<List<ContactSupplierEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContactSuppliers(contactSuppliers: List<ContactSupplierEntity>): Completable

    /**
     * Has no WHERE clause, so every supplier row is removed.
     */
    @Query(Dao.DELETE_CONTACT_SUPPLIERS)
    abstract fun deleteContactSuppliers(): Completable

    object Dao {
        const val SELECT_CONTACT_SUPPLIERS = "SELECT * FROM contactsuppliers"

        const val DELETE_CONTACT_SUPPLIERS = "DELETE FROM contactsuppliers"
    }
}
