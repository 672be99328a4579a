package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.ContactSupplierEntity
import app.rx.operators.i_2
import ws.y_2

@Dao
abstract class ContactSuppliersDao {

    /**
     * These members are internal, so only this module reads or writes suppliers through this DAO.
     */
    @get:Query(Dao.SELECT_CONTACT_SUPPLIERS)
    internal abstract val contactSuppliers: y_2<List<ContactSupplierEntity>>

    /**
     * REPLACE overwrites suppliers that share a primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract fun insertContactSuppliers(contactSuppliers: ArrayList<ContactSupplierEntity>): i_2

    @Query(Dao.DELETE_CONTACT_SUPPLIERS)
    internal abstract fun deleteContactSuppliers(): i_2

    object Dao {
        const val SELECT_CONTACT_SUPPLIERS = "SELECT * FROM contactsuppliers"

        const val DELETE_CONTACT_SUPPLIERS = "DELETE FROM contactsuppliers"
    }
}
