/*
 * Room-backed storage for contextual tips: it reads all rows or the rows for one timeline item,
 * inserts a batch and clears the table. Every operation runs synchronously on the calling thread
 * against the one database passed to the constructor. Inserts go through
 * ContextualTipInsertionAdapter and the clear goes through the shared
 * ContextualTipsDeleteAllStatement; both are built once here and reused by every call. Each read
 * maps the columns id, timelineItemId and json straight onto a ContextualTipEntity.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContextualTipEntity;

import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;

import java.util.ArrayList;

public final class ContextualTipsDaoImpl extends ContextualTipDao {
    public final RoomDatabase database;
    public final ContextualTipsDeleteAllStatement deleteAllStatement;
    public final ContextualTipInsertionAdapter insertionAdapter;

    /**
     * Both helpers are bound to this same database, so all methods act on one database.
     */
    public ContextualTipsDaoImpl(@NonNull ContextualTipDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new ContextualTipInsertionAdapter(__db);
        this.deleteAllStatement = new ContextualTipsDeleteAllStatement(__db);
    }

    @Override
    public final ArrayList getAllContextualTips() {
        // Takes a pooled query with zero arguments; it must be returned with release, which the
        // finally below does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contextualTips", 0);
        // Room's guard against running this blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Declared once outside the loop; each row assigns all three on every branch, so no value
        // carries over from the previous row.
        String _tmpId;
        String _tmpTimelineItemId;
        String _tmpJson;
        ContextualTipEntity _item;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimelineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineItemId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // Sized to the row count so the list need not grow while filling; an empty table
            // returns an empty list, never null.
            ArrayList<ContextualTipEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTimelineItemId)) {
                    _tmpTimelineItemId = null;
                } else {
                    _tmpTimelineItemId = _cursor.getString(_cursorIndexOfTimelineItemId);
                }
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item = new ContextualTipEntity(_tmpId, _tmpTimelineItemId, _tmpJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insertContextualTips(ArrayList<ContextualTipEntity> contextualTips) {
        // All entities go in one transaction: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and none are kept. An empty list commits no change.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(contextualTips);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAllContextualTips() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even if beginTransaction throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Deletes every row; the affected-row count it returns is not used.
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
    public final ArrayList getContextualTipsByTimelineItemId(String timelineItemId) {
        // One argument, bound at index 1. SQL '=' never matches NULL, so tips whose timelineItemId
        // is null are never returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contextualTips WHERE timelineItemId = ?", 1);
        _statement.bindString(1, timelineItemId);
        this.database.assertNotSuspendingTransaction();
        String _tmpId;
        String _tmpTimelineItemId;
        String _tmpJson;
        ContextualTipEntity _item;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimelineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineItemId");
            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            ArrayList<ContextualTipEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfTimelineItemId)) {
                    _tmpTimelineItemId = null;
                } else {
                    _tmpTimelineItemId = _cursor.getString(_cursorIndexOfTimelineItemId);
                }
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item = new ContextualTipEntity(_tmpId, _tmpTimelineItemId, _tmpJson);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
