/*
 * Supplies the SQL for a reusable statement that removes every row from homeLocationSuggestion in
 * the HomeLocationSuggestionsDatabase.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;

public final class HomeLocationSuggestionClearStatement extends SharedSQLiteStatement {
    public HomeLocationSuggestionClearStatement(HomeLocationSuggestionsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Has no placeholders, so nothing needs binding after acquire.
        return "DELETE FROM homeLocationSuggestion";
    }
}
