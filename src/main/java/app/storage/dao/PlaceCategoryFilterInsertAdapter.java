/*
 * Room insert adapter turning StoredPlaceCategoryFilter objects into rows of placeCategoryFilters,
 * each with an id and a json column.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredPlaceCategoryFilter;
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;

public final class PlaceCategoryFilterInsertAdapter extends EntityInsertionAdapter<StoredPlaceCategoryFilter> {
    public PlaceCategoryFilterInsertAdapter(final PlaceCategoryFilterDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // On a key conflict, OR REPLACE makes the new row replace the old one rather than failing.
        return "INSERT OR REPLACE INTO `placeCategoryFilters` (`id`,`json`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final StoredPlaceCategoryFilter value) {
        // Index 1 takes id and index 2 takes json, matching the column list; nulls bind as SQL
        // NULL.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.json == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.json);
        }
    }
}
