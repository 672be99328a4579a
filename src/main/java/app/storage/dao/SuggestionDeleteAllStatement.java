/*
 * Provides Room's reusable statement that empties the suggestions table; it binds nothing and is
 * used by SuggestionDao.deleteAllSuggestions.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;

public final class SuggestionDeleteAllStatement extends SharedSQLiteStatement {
    public SuggestionDeleteAllStatement(final SuggestionsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM suggestions";
    }
}
