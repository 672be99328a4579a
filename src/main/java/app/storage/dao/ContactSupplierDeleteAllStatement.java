/*
 * Reusable Room statement that deletes every row of contactsuppliers; callers acquire the compiled
 * statement, execute it and release it for reuse.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.GenericDatabase;

public final class ContactSupplierDeleteAllStatement extends SharedSQLiteStatement {
    public ContactSupplierDeleteAllStatement(GenericDatabase genericDatabase) {
        super(genericDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM contactsuppliers";
    }
}
