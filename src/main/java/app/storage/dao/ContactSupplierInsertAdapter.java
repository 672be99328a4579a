/*
 * Writes ContactSupplierEntity objects into the contactsuppliers table, binding id and json to the
 * two placeholders in column order.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContactSupplierEntity;
import com.ixsatix.travel.storage.db.GenericDatabase;

public final class ContactSupplierInsertAdapter extends EntityInsertionAdapter<ContactSupplierEntity> {
    public ContactSupplierInsertAdapter(GenericDatabase genericDatabase) {
        super(genericDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE turns a key clash into an overwrite, so inserting an entity whose id already
        // exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `contactsuppliers` (`id`,`json`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable ContactSupplierEntity value) {
        statement.bindLong(1, value.id);
        // A null json is stored as SQL NULL.
        if (value.json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.json);
        }
    }
}
