/*
 * Deletes through the deleteByKeyStatement of a ZenroVioDaoImpl, binding one string key as
 * parameter 1 and running the delete inside its own transaction on each call().
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeyCallable implements Callable<Object> {
    /**
     * May be null; call() then binds SQL NULL instead of a string.
     */
    public final String key;
    public final ZenroVioDaoImpl dao;

    public DeleteByKeyCallable(ZenroVioDaoImpl zenroVioDaoImpl, String str) {
        this.dao = zenroVioDaoImpl;
        this.key = str;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        ZenroVioDaoImpl zenroVioDaoImpl = this.dao;
        SharedSQLiteStatement deleteStatement = zenroVioDaoImpl.deleteByKeyStatement;
        RoomDatabase database = zenroVioDaoImpl.database;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        String str = this.key;
        // Binding is done before the transaction opens, and a null key takes the bindNull branch
        // so bindString is never given null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Only reached when the delete did not throw; otherwise endTransaction rolls back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Runs whether or not the delete succeeded, so the shared statement can be acquired
            // again.
            deleteStatement.release(statement);
        }
        return null;
    }
}
