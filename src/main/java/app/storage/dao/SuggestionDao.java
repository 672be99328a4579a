/*
 * Room-backed access to the suggestions table: reads one or all rows, inserts lists, and deletes
 * by id or wholesale. The constructor builds the insert adapter and two shared delete statements
 * from the same database, and every method checks it is not inside a suspending transaction before
 * touching it. Writes run in a transaction with setTransactionSuccessful before endTransaction;
 * reads bind arguments into a pooled query and always close the cursor and release the query.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredSuggestion;
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase;

import java.util.ArrayList;

public final class SuggestionDao extends SuggestionDao2 {

    /**
     * Shared by the adapter and statements below, which were built from the same instance.
     */
    public final RoomDatabase database;
    public final SuggestionInsertAdapter insertAdapter;
    public final SuggestionDeleteByIdStatement deleteByIdStatement;
    public final SuggestionDeleteAllStatement deleteAllStatement;

    /**
     * The adapter and statements are created eagerly here, each tied to this database for the
     * DAO's lifetime.
     */
    public SuggestionDao(@NonNull SuggestionsDatabase database) {
        this.database = database;
        this.insertAdapter = new SuggestionInsertAdapter(database);
        this.deleteByIdStatement = new SuggestionDeleteByIdStatement(database);
        this.deleteAllStatement = new SuggestionDeleteAllStatement(database);
    }

    @Override
    public void deleteAllSuggestions() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is freed even if the delete fails.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete reports the number of rows removed, which this method
                // discards.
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
    public void deleteSuggestionById(@NonNull String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        // bindString takes the id as given; the parameter is declared non-null.
        _stmt.bindString(_argIndex, id);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public StoredSuggestion getSuggestionById(@NonNull String id) {
        // LIMIT 1 returns at most one row; no match yields null.
        final String _sql = "SELECT * FROM suggestions where id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        StoredSuggestion result = null;
        // false asks DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");

            // Only the first row is read; each nullable column maps to a null field rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                result = new StoredSuggestion(_tmpId, _tmpType, _tmpJson);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return result;
    }

    @Override
    public ArrayList<StoredSuggestion> getAllSuggestions() {
        final String _sql = "SELECT * FROM suggestions";
        // Zero arguments, since the query has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            // Sized from the row count, e.g. three stored suggestions give capacity 3; an empty
            // table returns an empty list, not null.
            final ArrayList<StoredSuggestion> _result = new ArrayList<StoredSuggestion>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StoredSuggestion _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _item = new StoredSuggestion(_tmpId, _tmpType, _tmpJson);
                _result.add(_item);
            }
            // Returning inside try still runs the finally, so the cursor is closed and the query
            // released after the list is built.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertSuggestions(@NonNull ArrayList<StoredSuggestion> suggestions) {
        this.database.assertNotSuspendingTransaction();
        // One transaction around the whole batch: if any row fails, none of the list is kept.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(suggestions);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
