/*
 * Binds a StoredRecentLocationSearch into an insert-or-replace on recentlocationsearches; the
 * EntityInsertionAdapter base compiles createQuery once and calls bind for each entity before
 * executing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredRecentLocationSearch;

import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;

public final class RecentLocationSearchInsertAdapter extends EntityInsertionAdapter {
    public RecentLocationSearchInsertAdapter(RecentLocationSearchesDataBase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // If locationTypeId clashes with a primary key or unique constraint, OR REPLACE deletes
        // the existing row and inserts the new one, so a repeated type overwrites its json.
        return "INSERT OR REPLACE INTO `recentlocationsearches` (`locationTypeId`,`json`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object entity) {
        StoredRecentLocationSearch storedRecentLocationSearch = (StoredRecentLocationSearch) entity;
        supportSQLiteStatement.bindLong(1, storedRecentLocationSearch.locationTypeId);
        if (storedRecentLocationSearch.json == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, storedRecentLocationSearch.json);
        }
    }
}
