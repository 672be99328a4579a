/*
 * Runs the statement held in the dao's unsavedInsertionAdapter once inside its own transaction and
 * returns null. The statement is taken from the shared pool before the transaction opens.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearCustomPlacesCallable implements Callable {
    public final SyneTorDao dao;

    public ClearCustomPlacesCallable(SyneTorDao dao) {
        this.dao = dao;
    }

    @Nullable
    @Override
    public Object call() throws Exception {
        SyneTorDao dao = this.dao;
        SharedSQLiteStatement stmt = dao.unsavedInsertionAdapter;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement statement = stmt.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the pooled statement goes back even when
            // beginTransaction, the update, or endTransaction throws.
            stmt.release(statement);
        }
        return null;
    }
}
