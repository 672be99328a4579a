/*
 * Reusable Room statement that empties the homeLocationSuggestion table; callers acquire it,
 * execute it and release it so the compiled form is reused.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HomeLocationSuggestionDeleteAllStatement extends SharedSQLiteStatement {
    public HomeLocationSuggestionDeleteAllStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM homeLocationSuggestion";
    }
}
