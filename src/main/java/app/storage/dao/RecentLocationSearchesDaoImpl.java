/*
 * Synchronous Room DAO for recent location searches keyed by locationTypeId. Every method runs on
 * the calling thread, and the writes run inside their own transaction. The insert adapter and the
 * two delete statements are built once in the constructor and shared. Each delete acquires its
 * statement and releases it after the transaction ends. The lookup returns null instead of
 * throwing when nothing matches.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredRecentLocationSearch;

import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase;

public final class RecentLocationSearchesDaoImpl extends RecentLocationSearchDao {
    public final RoomDatabase database;
    public final RecentLocationSearchInsertAdapter insertAdapter;
    public final DeleteRecentLocationSearchStatement deleteByTypeStatement;
    public final DeleteAllRecentLocationSearchesStatement deleteAllStatement;

    public RecentLocationSearchesDaoImpl(@NonNull RecentLocationSearchesDataBase database) {
        this.database = database;
        this.insertAdapter = new RecentLocationSearchInsertAdapter(database);
        this.deleteByTypeStatement = new DeleteRecentLocationSearchStatement(database);
        this.deleteAllStatement = new DeleteAllRecentLocationSearchesStatement(database);
    }

    /**
     * Inserts one row in its own transaction; any conflict policy is set by
     * RecentLocationSearchInsertAdapter's query.
     */
    @Override
    public void insertRecentLocationSearch(StoredRecentLocationSearch storedRecentLocationSearch) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(storedRecentLocationSearch);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public int deleteRecentLocationSearchByType(int locationTypeId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByTypeStatement.acquire();
        // The int id is widened to long for bindLong; placeholder 1 is the statement's only
        // parameter.
        _stmt.bindLong(1, locationTypeId);
        try {
            this.database.beginTransaction();
            try {
                int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            }
            finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByTypeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAllRecentLocationSearches() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }

    }

    @Override
    public StoredRecentLocationSearch getRecentLocationSearchByType(int locationTypeId) {
        // The query reads all columns for the given type; the extra space in the SQL string has no
        // effect.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recentlocationsearches WHERE  locationTypeId = ?", 1);
        _statement.bindLong(1, locationTypeId);
        this.database.assertNotSuspendingTransaction();

        // Stays null when no row matches, so callers must handle a null result rather than an
        // exception.
        StoredRecentLocationSearch _tmpResult = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfLocationTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTypeId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // Only the first matching row is mapped; later rows are ignored.
            if (_cursor.moveToFirst()) {
                int _tmpLocationTypeId = _cursor.getInt(_cursorIndexOfLocationTypeId);
                String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _tmpResult = new StoredRecentLocationSearch(_tmpLocationTypeId, _tmpJson);
            }
        }
        finally {
            _cursor.close();
            // The query object is released right after the cursor closes because this lookup runs
            // it only once, unlike the Rx queries in the messages DAO, which keep theirs until
            // collection.
            _statement.release();
        }

        return _tmpResult;
    }

}
