/*
 * Supplies Room's shared statement that deletes every row of placeCategoryFilters; it has no
 * placeholders, so callers acquire and execute it without binding.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;

public final class PlaceCategoryFilterDeleteAllStatement extends SharedSQLiteStatement {
    public PlaceCategoryFilterDeleteAllStatement(final PlaceCategoryFilterDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM placeCategoryFilters";
    }
}
