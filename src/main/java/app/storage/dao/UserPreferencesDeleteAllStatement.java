/*
 * Reusable Room statement that deletes every row of the userPreferences table; callers acquire it,
 * execute it and release it so the compiled SQL is shared.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;

public final class UserPreferencesDeleteAllStatement extends SharedSQLiteStatement {
    public UserPreferencesDeleteAllStatement(UserPreferencesDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM userPreferences";
    }
}
