/*
 * Provides the reusable statement that deletes suggestions by id;
 * SuggestionDao.deleteSuggestionById binds the id at placeholder 1 before executing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;

public final class SuggestionDeleteByIdStatement extends SharedSQLiteStatement {
    public SuggestionDeleteByIdStatement(final SuggestionsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM suggestions where id = ?";
    }
}
