/*
 * When run, deletes rows through the DAO's shared delete-all statement inside one transaction,
 * returning null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearTableCallable implements Callable<Object> {
    public final SyneTorDao dao;

    public ClearTableCallable(final SyneTorDao dao) {
        this.dao = dao;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        final SharedSQLiteStatement statement = dao.deleteAllMembershipsStatement;
        final RoomDatabase database = dao.database;
        // The acquired statement is released in the outer finally so the shared instance is freed
        // even when the delete throws.
        final SupportSQLiteStatement stmt = statement.acquire();
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Skipped on an exception, so endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        return null;
    }
}
