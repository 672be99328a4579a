/*
 * Deletes by id using the DAO's shared delete-by-id statement: binds the id, then executes inside
 * a transaction and returns null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable<Object> {
    public final SyneTorDao dao;

    public final String id;

    public DeleteByIdCallable(final SyneTorDao dao, final String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        final SharedSQLiteStatement statement = dao.deleteMembershipByIdStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement stmt = statement.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL at the single placeholder instead of reaching bindString.
        if (id == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, id);
        }
        try {
            database.beginTransaction();
            try {
                // An exception here skips setTransactionSuccessful, so endTransaction rolls back
                // and the outer finally still releases the statement.
                stmt.executeUpdateDelete();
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
