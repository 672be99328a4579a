/*
 * Writes StoredHomeLocation objects into homeLocation, binding json first and the id second to
 * match the column list.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredHomeLocation;

public final class HomeLocationInsertAdapter extends EntityInsertionAdapter<StoredHomeLocation> {
    public HomeLocationInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        // nullif stores a bound id of 0 as NULL, which for an auto-assigned integer key lets
        // SQLite choose the id; any other id, such as 7, is written unchanged.
        return "INSERT OR REPLACE INTO `homeLocation` (`json`,`homeLocationId`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable StoredHomeLocation value) {
        if (value.json == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.json);
        }
        statement.bindLong(2, value.homeLocationId);
    }
}
