/*
 * Room-backed storage for menu links with three blocking operations: read every row, insert a list
 * and empty the table. Each StoredMenuLink is built from the label and json columns, and inserts
 * and the clear reuse the adapter and shared statement created in the constructor.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredMenuLink;

import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class MenuLinksDaoImpl extends MenuLinkDao {
    public final RoomDatabase database;
    public final MenuLinkClearStatement deleteAllStatement;
    public final MenuLinkInsertionAdapter insertionAdapter;

    public MenuLinksDaoImpl(@NonNull MenuLinkDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new MenuLinkInsertionAdapter(__db);
        this.deleteAllStatement = new MenuLinkClearStatement(__db);
    }

    @Override
    public final List<StoredMenuLink> getAll() {
        // A zero-argument pooled query, returned to the pool in the finally below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM menulink", 0);
        this.database.assertNotSuspendingTransaction();
        String _tmpLabel;
        String _tmpJson;
        StoredMenuLink _item;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // A table without a label or json column makes this throw before any row is read.
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // Presized to the row count; an empty table yields an empty list.
            ArrayList<StoredMenuLink> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item = new StoredMenuLink(_tmpLabel, _tmpJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insert(List<StoredMenuLink> menuLinks) {
        this.database.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so a failure on any item rolls all of them back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(menuLinks);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even when the transaction cannot begin.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Removes all menu links in one statement; the returned row count is ignored.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(_stmt);
        }
    }
}
