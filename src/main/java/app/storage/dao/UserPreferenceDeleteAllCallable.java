/*
 * Callable that executes the UserPreferencesDaoImpl's shared statement as an update or delete
 * inside one transaction and returns null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UserPreferenceDeleteAllCallable implements Callable<Object> {
    public final UserPreferencesDaoImpl dao;

    public UserPreferenceDeleteAllCallable(UserPreferencesDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        UserPreferencesDaoImpl userPreferencesDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = userPreferencesDaoImpl.statement;
        RoomDatabase roomDatabase = userPreferencesDaoImpl.database;
        // Acquired before the transaction opens, so the outer finally can always release it.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                // Runs whatever SQL the DAO's statement holds; the affected-row count is
                // discarded.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return null;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Handing the statement back lets later calls reuse the compiled SQL, even after a
            // failure.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
