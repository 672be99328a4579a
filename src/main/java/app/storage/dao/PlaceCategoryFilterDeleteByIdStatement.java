/*
 * Supplies a shared statement deleting placeCategoryFilters rows by id; callers bind the id at
 * index 1, and SQLite treats == the same as =.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase;

public final class PlaceCategoryFilterDeleteByIdStatement extends SharedSQLiteStatement {
    public PlaceCategoryFilterDeleteByIdStatement(final PlaceCategoryFilterDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM placeCategoryFilters WHERE id == ?";
    }
}
