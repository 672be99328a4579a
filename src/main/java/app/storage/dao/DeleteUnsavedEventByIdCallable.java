/*
 * Deletes one entry by id through the DAO's shared delete-unsaved-by-id statement, executed in a
 * transaction; the callable returns null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteUnsavedEventByIdCallable implements Callable<Object> {
    public final SyneTorDao dao;

    public final String id;

    public DeleteUnsavedEventByIdCallable(final SyneTorDao dao, final String id) {
        this.dao = dao;
        // The id is held until call runs, so the deletion happens whenever the callable is
        // executed.
        this.id = id;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        final SharedSQLiteStatement statement = dao.deleteUnsavedMembershipByIdStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement stmt = statement.acquire();
        int _argIndex = 1;
        // Null ids are bound as SQL NULL; any other value is bound as text at index 1.
        if (id == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, id);
        }
        try {
            database.beginTransaction();
            try {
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
