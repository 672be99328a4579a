/*
 * Reusable statement that removes recentlocationsearches rows by locationTypeId, which is bound at
 * position 1 after acquire. executeUpdateDelete then reports how many rows matched, zero when that
 * type was never stored.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;

public final class DeleteRecentLocationSearchStatement extends SharedSQLiteStatement {
    public DeleteRecentLocationSearchStatement(RecentLocationSearchesDataBase dataBase) {
        super(dataBase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM recentlocationsearches WHERE  locationTypeId = ?";
    }
}
