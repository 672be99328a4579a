/*
 * Stores and reads frequently used places in a single place table. Inserts go through the shared
 * insert adapter and frequency bumps go through a shared UPDATE statement, each inside its own
 * transaction. Reads build fresh queries, map every column with null checks, and release the query
 * once the cursor is closed. A place must already exist for incrementPlaceFrequency to change
 * anything, since the update only touches matching rows.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredFrequentPlace;
import com.ixsatix.travel.storage.db.place.PlaceDatabase;

import java.util.ArrayList;

public final class PlaceDao2 extends PlaceDao {
    public final RoomDatabase database;
    /**
     * The adapter and the update statement are created once and reused for every call, so their
     * compiled SQL is shared.
     */
    public final PlaceInsertAdapter insertAdapter;
    public final PlaceFrequencyUpdateStatement incrementFrequencyStatement;

    public PlaceDao2(@NonNull PlaceDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new PlaceInsertAdapter(database);
        this.incrementFrequencyStatement = new PlaceFrequencyUpdateStatement(database);
    }

    @Override
    public void insertPlace(StoredFrequentPlace entity) {
        // Room's guard that rejects this blocking call while a suspending transaction is active.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A row clashing on its key is replaced, following the adapter's INSERT OR REPLACE.
            insertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void incrementPlaceFrequency(String placeId) {
        database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, which must be handed back so later calls can reuse
        // it.
        SupportSQLiteStatement _stmt = incrementFrequencyStatement.acquire();
        int _argIndex = 1;
        // placeId fills the only placeholder; if no row has this id, the update changes nothing
        // and no row is created.
        _stmt.bindString(_argIndex, placeId);
        try {
            database.beginTransaction();
            try {
                // Adds one to the stored count, so 3 becomes 4; a NULL frequency stays NULL
                // because NULL + 1 is NULL in SQL.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally hands the statement back even if the transaction or execution
            // throws.
            incrementFrequencyStatement.release(_stmt);
        }
    }


    @Override
    public ArrayList<StoredFrequentPlace> getPlaces() {
        // Ascending order puts the least used places first, and SQLite sorts NULL before any
        // number: counts 5, NULL and 2 come back as NULL, 2, 5.
        final String _sql = "SELECT * FROM place ORDER BY frequency";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            // An empty table gives an empty list, never null.
            final ArrayList<StoredFrequentPlace> _result = new ArrayList<StoredFrequentPlace>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final StoredFrequentPlace _item;
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                    _tmpPlaceId = null;
                } else {
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                // Read as Integer so a NULL frequency stays null instead of becoming a number.
                final Integer _tmpFrequency;
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
                }
                _item = new StoredFrequentPlace(_tmpPlaceId,_tmpDescription,_tmpTitle,_tmpSubTitle,_tmpFrequency);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StoredFrequentPlace getPlaceById(String placeId) {
        // LIMIT 1 means at most one row is mapped, even if several share the placeId.
        final String _sql = "SELECT * FROM place WHERE placeId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, placeId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            final StoredFrequentPlace _result;
            // With no matching row the cursor is empty, so the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpPlaceId;
                if (_cursor.isNull(_cursorIndexOfPlaceId)) {
                    _tmpPlaceId = null;
                } else {
                    _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpSubTitle;
                if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                    _tmpSubTitle = null;
                } else {
                    _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                }
                final Integer _tmpFrequency;
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
                }
                _result = new StoredFrequentPlace(_tmpPlaceId,_tmpDescription,_tmpTitle,_tmpSubTitle,_tmpFrequency);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
