/*
 * Empties the contactsuppliers data by running the clearStatement of a ContactSupplierDaoImpl
 * inside one transaction; call() returns null to signal completion.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class GenericDeleteAllCallable implements Callable<Object> {
    public final ContactSupplierDaoImpl dao;

    public GenericDeleteAllCallable(ContactSupplierDaoImpl contactSupplierDaoImpl) {
        this.dao = contactSupplierDaoImpl;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        ContactSupplierDaoImpl contactSupplierDaoImpl = this.dao;
        // Taken from the DAO's public field, so every run reuses the single statement built in the
        // DAO's constructor.
        SharedSQLiteStatement clearStatement = contactSupplierDaoImpl.clearStatement;
        RoomDatabase database = contactSupplierDaoImpl.database;
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Commits only if executeUpdateDelete returned normally; a throw skips this, and
                // endTransaction rolls back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releases the shared statement even when the transaction fails.
            clearStatement.release(statement);
        }
        return null;
    }
}
