/*
 * Writes StoredHomeLocationSuggestion objects into homeLocationSuggestion, storing each object's
 * suggestionId in the homeLocationId column.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredHomeLocationSuggestion;

public final class HomeLocationSuggestionInsertAdapter extends EntityInsertionAdapter<StoredHomeLocationSuggestion> {
    public HomeLocationSuggestionInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        // A suggestionId of 0 is bound and nullif turns it into NULL, so an auto-assigned integer
        // key gets a database-chosen value; a nonzero id such as 12 is kept as 12.
        return "INSERT OR REPLACE INTO `homeLocationSuggestion` (`json`,`homeLocationId`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable StoredHomeLocationSuggestion value) {
        if (value.json == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.json);
        }
        statement.bindLong(2, value.suggestionId);
    }
}
