/*
 * Gives synchronous Room access to the promotion and location tables of a PromotionDatabase: list
 * inserts, a delete of every location, lookups by key and full-table reads. The methods block the
 * calling thread and first assert that no suspending transaction is active. Each write runs in its
 * own transaction, which commits only if setTransactionSuccessful is reached. Each read acquires a
 * pooled RoomSQLiteQuery and releases it with its cursor in a finally block. The two insert
 * adapters and the clear statement are built once in the constructor and reused by every call.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredPromotion;
import app.data.StoredQuadeLin;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;

import java.util.ArrayList;
import java.util.List;

public final class PromotionDaoImpl extends LocationDao {
    public final RoomDatabase database;
    /**
     * One shared delete statement; deleteLocations acquires it per call and must always release
     * it.
     */
    public final LocationClearStatement locationClearStatement;
    public final LocationInsertAdapter locationInsertionAdapter;
    public final PromotionInsertAdapter promotionInsertionAdapter;

    /**
     * All three helpers bind to the same database, so their statements run on the connection whose
     * transactions the methods open.
     */
    public PromotionDaoImpl(@NonNull PromotionDatabase database) {
        this.database = database;
        promotionInsertionAdapter = new PromotionInsertAdapter(database);
        locationInsertionAdapter = new LocationInsertAdapter(database);
        locationClearStatement = new LocationClearStatement(database);
    }

    @Override
    public void insertPromotions(List<StoredPromotion> list) {
        // The check runs before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes in one transaction: if any row throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row of the list.
            promotionInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertLocations(List<StoredQuadeLin> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same all-or-nothing rule as insertPromotions: a failure on one location discards the
            // whole list.
            locationInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteLocations() {
        database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer finally, so the statement is
        // returned even if beginTransaction throws.
        final SupportSQLiteStatement _stmt = locationClearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            locationClearStatement.release(_stmt);
        }
    }

    @Override
    public StoredPromotion getPromotion(String templateId, String contentId) {
        // Both templateId and contentId must match; they bind to placeholders 1 and 2 in that
        // order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM promotion WHERE templateId=? AND contentId = ?", 2);
        _statement.bindString(1, templateId);
        _statement.bindString(2, contentId);
        database.assertNotSuspendingTransaction();
        StoredPromotion _result = null;
        // false means the rows are not copied into a separate cursor, and no cancellation signal
        // is passed.
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(cursor, "templateId");
            int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first row is read: no match returns null, and with several matches the rest
            // are ignored.
            if (cursor.moveToFirst()) {
                String _tmpTemplateId;
                // Each column is null-checked on its own, so a NULL column becomes a null field
                // instead of a read error.
                if (cursor.isNull(_cursorIndexOfTemplateId)) {
                    _tmpTemplateId = null;
                } else {
                    _tmpTemplateId = cursor.getString(_cursorIndexOfTemplateId);
                }
                String _tmpContentId;
                if (cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = cursor.getString(_cursorIndexOfContentId);
                }
                String _tmpJson;
                if (cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = cursor.getString(_cursorIndexOfJson);
                }
                _result = new StoredPromotion(_tmpTemplateId, _tmpContentId, _tmpJson);
            }
            return _result;
        } finally {
            cursor.close();
            // The release sits in finally, so the query goes back to Room's pool even when
            // getColumnIndexOrThrow throws for a missing column.
            _statement.release();
        }
    }

    @Override
    public StoredQuadeLin getLocationById(String locationId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location WHERE locationId=?", 1);
        // The lookup binds locationId as the only parameter.
        _statement.bindString(1, locationId);
        database.assertNotSuspendingTransaction();
        StoredQuadeLin _result = null;
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Returns null when no location has that id; otherwise only the first matching row is
            // mapped.
            if (cursor.moveToFirst()) {
                String _tmpLocationId;
                if (cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
                }
                String _tmpJson;
                if (cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = cursor.getString(_cursorIndexOfJson);
                }
                _result = new StoredQuadeLin(_tmpLocationId, _tmpJson);
            }
            return _result;
        } finally {
            cursor.close();
            // The cursor is closed before the query is released, on both the success and the
            // failure paths.
            _statement.release();
        }
    }

    @Override
    public ArrayList<StoredPromotion> getPromotions() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM promotion", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(cursor, "templateId");
            int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "contentId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Sized from the row count, so an empty promotion table returns an empty list, never
            // null.
            ArrayList<StoredPromotion> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String _tmpTemplateId;
                if (cursor.isNull(_cursorIndexOfTemplateId)) {
                    _tmpTemplateId = null;
                } else {
                    _tmpTemplateId = cursor.getString(_cursorIndexOfTemplateId);
                }
                String _tmpContentId;
                if (cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = cursor.getString(_cursorIndexOfContentId);
                }
                String _tmpJson;
                if (cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = cursor.getString(_cursorIndexOfJson);
                }
                // Rows keep the cursor's order; the query has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(new StoredPromotion(_tmpTemplateId, _tmpContentId, _tmpJson));
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<StoredQuadeLin> getLocations() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // An empty table gives an empty list; three rows give a list of three StoredQuadeLin
            // values.
            ArrayList<StoredQuadeLin> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String _tmpLocationId;
                if (cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmpLocationId = null;
                } else {
                    _tmpLocationId = cursor.getString(_cursorIndexOfLocationId);
                }
                String _tmpJson;
                if (cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = cursor.getString(_cursorIndexOfJson);
                }
                // A NULL locationId or json reaches the StoredQuadeLin constructor as null.
                _result.add(new StoredQuadeLin(_tmpLocationId, _tmpJson));
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }
}
