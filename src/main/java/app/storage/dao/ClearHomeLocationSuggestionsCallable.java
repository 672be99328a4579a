/*
 * Deletes every home location suggestion when call() runs, using the DAO's shared delete statement
 * inside one transaction; HomeLocationSuggestionsDaoImpl wraps it in a Completable, so the delete
 * happens on subscription.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearHomeLocationSuggestionsCallable implements Callable<Void> {
    public final HomeLocationSuggestionsDaoImpl dao;

    public ClearHomeLocationSuggestionsCallable(HomeLocationSuggestionsDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @Nullable
    public final Void call() throws Exception {
        SharedSQLiteStatement statement = this.dao.deleteAllStatement;
        RoomDatabase database = this.dao.database;
        // Released in the outer finally, so the shared statement goes back to the DAO even if
        // beginTransaction or the delete throws.
        SupportSQLiteStatement _stmt = statement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
        return null;
    }
}
