/*
 * Room-backed access to the places table: looks up one stored custom place by id and inserts lists
 * of them. Both operations use the database passed to the constructor, which also builds the
 * insertion adapter, and each first checks that it is not running inside a suspending transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredCustomPlace;
import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase;

import java.util.ArrayList;

public final class CustomPlaceDao extends PlaceDao3 {

    public final RoomDatabase database;
    public final CustomPlaceInsertionAdapter insertAdapter;

    public CustomPlaceDao(@NonNull CustomPlaceDatabase database) {
        this.database = database;
        this.insertAdapter = new CustomPlaceInsertionAdapter(database);
        // the statement instance is not kept
        new ClearCustomPlacesStatement(database);
    }

    @Override
    public StoredCustomPlace getPlaceById(@NonNull String id) {
        // The id is bound to the single placeholder, so it is never spliced into the SQL text.
        final String _sql = "SELECT * FROM places WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        StoredCustomPlace result = null;
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name once; a missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");

            // Only the first matching row is read; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // Each nullable column maps to a null field instead of throwing.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                result = new StoredCustomPlace(_tmpId, _tmpCategoryId, _tmpJson);
            }
        } finally {
            // Runs on success and failure alike, closing the cursor and returning the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override
    public void insertPlaces(@NonNull ArrayList<StoredCustomPlace> places) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so if any row fails none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(places);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
