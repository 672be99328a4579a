/*
 * Wraps one parameterised delete of ZenroVioDaoImpl in a Callable, so the work happens only when
 * call() runs rather than when the object is built. The id is copied into a field at construction
 * and bound at call time.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Executes the dao's deleteAllZenroVioStatement with messageId bound to placeholder 1,
 * inside its own transaction. Returns null, so callers get no row count.
 */
public final class MessageDeleteCallable implements Callable {
    public final ZenroVioDaoImpl dao;
    public final String messageId;

    public MessageDeleteCallable(ZenroVioDaoImpl dao, String messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Nullable
    @Override
    public Object call() throws Exception {
        ZenroVioDaoImpl dao = this.dao;
        SharedSQLiteStatement stmt = dao.deleteAllZenroVioStatement;
        RoomDatabase database = dao.database;

        // The statement comes from the dao's shared pool, so it must be released before the next
        // caller can reuse it.
        SupportSQLiteStatement statement = stmt.acquire();

        String messageId = this.messageId;
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }

        // setTransactionSuccessful must run before endTransaction, or the delete is rolled back.
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement returns to the pool even when
            // beginTransaction, the update, or endTransaction throws.
            stmt.release(statement);
        }
        return null;
    }
}
