/*
 * Room insert adapter that writes StoredSuggestion objects into the suggestions table, binding and
 * executing the statement once per entity.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredSuggestion;
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;

public final class SuggestionInsertAdapter extends EntityInsertionAdapter<StoredSuggestion> {
    public SuggestionInsertAdapter(final SuggestionsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // On a key conflict, OR REPLACE swaps the stored row for the new one instead of failing
        // the batch.
        return "INSERT OR REPLACE INTO `suggestions` (`id`,`type`,`json`) VALUES (?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final StoredSuggestion value) {
        // Placeholders 1, 2 and 3 receive id, type and json in that order; any null field is
        // stored as SQL NULL.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.type == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.type);
        }
        if (value.json == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.json);
        }
    }
}
