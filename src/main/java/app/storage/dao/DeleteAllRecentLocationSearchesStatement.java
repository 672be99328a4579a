/*
 * Reusable statement that deletes all rows in recentlocationsearches and has no bind parameters.
 * Releasing it after use lets the next acquire reuse that compiled instance instead of building a
 * new one.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;

public final class DeleteAllRecentLocationSearchesStatement extends SharedSQLiteStatement {
    public DeleteAllRecentLocationSearchesStatement(RecentLocationSearchesDataBase dataBase) {
        super(dataBase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM recentlocationsearches";
    }
}
