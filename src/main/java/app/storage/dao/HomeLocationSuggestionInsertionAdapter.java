/*
 * Maps each StoredHomeLocationSuggestion onto an insert-or-replace statement for
 * homeLocationSuggestion, so a row that clashes with an existing key replaces it instead of
 * failing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredHomeLocationSuggestion;
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;

public final class HomeLocationSuggestionInsertionAdapter extends EntityInsertionAdapter<StoredHomeLocationSuggestion> {
    public HomeLocationSuggestionInsertionAdapter(HomeLocationSuggestionsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // nullif(?, 0) stores NULL for a zero id: suggestionId 0 becomes NULL, while 42 is stored
        // as 42.
        return "INSERT OR REPLACE INTO `homeLocationSuggestion` (`json`,`homeLocationId`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable StoredHomeLocationSuggestion storedHomeLocationSuggestion) {
        StoredHomeLocationSuggestion suggestion = storedHomeLocationSuggestion;
        // Parameter order must match the column list: json is 1, homeLocationId is 2.
        String json = suggestion.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, json);
        }
        // Bound as a long with no null branch; the zero case is handled by nullif in the SQL.
        supportSQLiteStatement.bindLong(2, suggestion.suggestionId);
    }
}
