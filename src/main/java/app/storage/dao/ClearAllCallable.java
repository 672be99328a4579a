/*
 * Deletes rows through the shared clearAllStatement of a ZenroVioDaoImpl, running it as one
 * database transaction each time call() runs, and returns null when done.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearAllCallable implements Callable<Object> {
    public final ZenroVioDaoImpl dao;

    public ClearAllCallable(ZenroVioDaoImpl zenroVioDaoImpl) {
        this.dao = zenroVioDaoImpl;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        ZenroVioDaoImpl zenroVioDaoImpl = this.dao;
        SharedSQLiteStatement clearStatement = zenroVioDaoImpl.clearAllStatement;
        RoomDatabase database = zenroVioDaoImpl.database;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to clearAllStatement even if beginTransaction or endTransaction throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if executeUpdateDelete did not throw; without this mark,
                // endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
        return null;
    }
}
