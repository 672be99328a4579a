/*
 * Clears a table through the DAO's shared delete statement inside a transaction and returns
 * Kotlin's Unit, for callers that expect a Unit result.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {
    public final SyneTorDao dao;

    public DeleteAllCallable(final SyneTorDao dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        final SharedSQLiteStatement statement = dao.deleteAllSyneTorStatement;
        final RoomDatabase database = dao.database;
        final SupportSQLiteStatement stmt = statement.acquire();
        Unit result;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                // Assigned only after the commit is marked; on an exception the method throws
                // instead of returning.
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released after endTransaction so the shared statement is available to the next
            // caller.
            statement.release(stmt);
        }
        return result;
    }
}
