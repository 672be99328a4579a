/*
 * Room-backed implementation of the messages DAO. Inserts and deletes run synchronously on the
 * calling thread, each inside its own transaction. updateMessages is the exception: it returns a
 * Completable that defers an UpsertMessagesCallable until subscription. getAllMessages returns an
 * Observable that re-runs its query whenever the messages table is invalidated. The lookups by id,
 * id list and notificationReference return Singles. Every read maps the same five columns (id,
 * version, notificationReference, visibleFromTimestamp, json) into a StoredMessage, keeping nulls
 * for the text columns.
 */
package app.storage.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredMessage;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class MessagesDaoImpl extends MessageDao {
    /**
     * Shared by every method and by the anonymous callables; all writes pair its beginTransaction
     * and endTransaction.
     */
    public final RoomDatabase database;
    public final MessagesInsertionAdapter messageInsertAdapter;
    public final MessageUpdateAdapter messageDeleteAdapter;
    public final DeleteMessagesBetweenStatement deleteBetweenStatement;
    public final DeleteAllMessagesStatement deleteAllStatement;

    /**
     * Each adapter and statement is built once against the same database, so their compiled SQL is
     * reused across calls instead of recompiled.
     */
    public MessagesDaoImpl(@NonNull MessagesDatabase database) {
        this.database = database;
        this.messageInsertAdapter = new MessagesInsertionAdapter(database);
        this.messageDeleteAdapter = new MessageUpdateAdapter(database);
        this.deleteBetweenStatement = new DeleteMessagesBetweenStatement(database);
        this.deleteAllStatement = new DeleteAllMessagesStatement(database);
    }

    /**
     * The whole list is inserted in one transaction, so an exception part-way rolls back the rows
     * already written. Any conflict policy comes from MessagesInsertionAdapter's query.
     */
    @Override
    public void insertMessages(List messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.messageInsertAdapter.insert(messages);
            // Without this call, endTransaction rolls the transaction back; the same pattern holds
            // in every write method here.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Nothing touches the database when this returns. The callable runs only when the Completable
     * is subscribed, and runs again on each new subscription.
     */
    @Override
    public CompletableFromCallable updateMessages(List messages) {
        UpsertMessagesCallable callable = new UpsertMessagesCallable(this, messages);
        return new CompletableFromCallable(callable);
    }

    /**
     * Binds timestampFrom to placeholder 1 and timestampTo to placeholder 2 of the shared
     * statement, before the transaction opens.
     */
    @Override
    public void deleteMessagesVisibleBetween(long timestampFrom, long timestampTo) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteBetweenStatement.acquire();
        _stmt.bindLong(1, timestampFrom);
        _stmt.bindLong(2, timestampTo);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returns the shared statement to its pool even if the delete or commit throws.
            this.deleteBetweenStatement.release(_stmt);
        }
    }

    /**
     * The SQL is built per call with one placeholder per id. For example, three ids give "DELETE
     * FROM messages where id IN(?,?,?)", with the ids bound to 1, 2 and 3 in list order. The SQL
     * text depends on the list size, so the statement is compiled fresh rather than taken from a
     * shared pool. ids itself must be non-null because size() is called on it.
     */
    @Override
    public void deleteMessagesByIds(List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM messages where id IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as SQL NULL instead of being passed to bindString.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            ++_argIndex;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the shared delete-all statement once in a transaction; the row count from
     * executeUpdateDelete is discarded.
     */
    @Override
    public void deleteAllMessages() {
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

    /**
     * One query object serves every emission. RxRoom calls call() again each time the messages
     * table is invalidated. The false argument says the query is not wrapped in a transaction.
     */
    @Override
    public Observable<List<StoredMessage>> getAllMessages() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages", 0);

        return RxRoom.createObservable(
                this.database, false, new String[]{"messages"}, new Callable() {

                    @NonNull
                    public List call() throws Exception {
                        // The trailing null means no cancellation signal, so a running query
                        // cannot be cancelled through this call.
                        Cursor _cursor = DBUtil.query(MessagesDaoImpl.this.database, _statement, false, null);
                        List _result;

                        try {
                            // Column indexes are resolved by name once per run;
                            // getColumnIndexOrThrow throws if any of the five columns is missing
                            // from the result.
                            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                            int _cursorIndexOfNotificationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationReference");
                            int _cursorIndexOfVisibleFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFromTimestamp");
                            int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                            // The list is pre-sized to the row count; an empty table gives an
                            // empty list, not an error.
                            _result = (List) (new ArrayList(_cursor.getCount()));

                            while (_cursor.moveToNext()) {
                                String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }

                                // version and visibleFromTimestamp are read as primitives without
                                // the null check the text columns get.
                                int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                                String _tmpNotificationReference;
                                if (_cursor.isNull(_cursorIndexOfNotificationReference)) {
                                    _tmpNotificationReference = null;
                                } else {
                                    _tmpNotificationReference = _cursor.getString(_cursorIndexOfNotificationReference);
                                }

                                long _tmpVisibleFromTimestamp = _cursor.getLong(_cursorIndexOfVisibleFromTimestamp);
                                String _tmpJson;
                                if (_cursor.isNull(_cursorIndexOfJson)) {
                                    _tmpJson = null;
                                } else {
                                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                                }

                                StoredMessage _item = new StoredMessage(_tmpId, _tmpVersion, _tmpNotificationReference, _tmpVisibleFromTimestamp, _tmpJson);
                                _result.add(_item);
                            }
                        } finally {
                            _cursor.close();
                        }

                        return _result;
                    }

                    // Releases the pooled query only when the callable is garbage-collected,
                    // because the Observable may call() it many times and the query must outlive
                    // every run.
                    public final void finalize() {
                        _statement.release();
                    }

                }
        );
    }

    /**
     * The id is bound as soon as this method runs, but the query executes only when the Single is
     * subscribed. A null id is bound as SQL NULL.
     */
    @Override
    public Single<StoredMessage> getMessageById(String messageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages where id = ?", 1);
        if (messageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, messageId);
        }

        return RxRoom.createSingle(new Callable() {

            @Nullable
            public Object call() throws Exception {
                Cursor _cursor = DBUtil.query(MessagesDaoImpl.this.database, _statement, false, null);
                Object _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfNotificationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationReference");
                    int _cursorIndexOfVisibleFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFromTimestamp");
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");

                    StoredMessage _tmpResult = null;
                    // Only the first row is mapped; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        String _tmpNotificationReference;
                        if (_cursor.isNull(_cursorIndexOfNotificationReference)) {
                            _tmpNotificationReference = null;
                        } else {
                            _tmpNotificationReference = _cursor.getString(_cursorIndexOfNotificationReference);
                        }
                        long _tmpVisibleFromTimestamp = _cursor.getLong(_cursorIndexOfVisibleFromTimestamp);
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        _tmpResult = new StoredMessage(_tmpId, _tmpVersion, _tmpNotificationReference, _tmpVisibleFromTimestamp, _tmpJson);
                    }
                    _result = _tmpResult;
                    // With no matching row, the Single fails with EmptyResultSetException naming
                    // the SQL, since an RxJava Single cannot emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                }
                finally {
                    _cursor.close();
                }

                return _result;
            }

            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like deleteMessagesByIds, the IN list gets one placeholder per id. For example, two ids give
     * "SELECT * FROM messages where id IN(?,?)".
     */
    @Override
    public Single<List<StoredMessage>> getMessagesByIds(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM messages where id IN(");
        int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The argument count is the number of IN placeholders; the + 0 adds no further parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
        int _argIndex = 1;

        // _argIndex advances in the loop header, so ids are bound to 1, 2, … in iteration order
        // and a null id becomes SQL NULL.
        for (Iterator _item = ids.iterator(); _item.hasNext(); ++_argIndex) {
            String _ids = (String) _item.next();
            if (_ids == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _ids);
            }
        }

        return RxRoom.createSingle(new Callable() {

            @Nullable
            public List call() throws Exception {
                Cursor _cursor = DBUtil.query(MessagesDaoImpl.this.database, _statement, false, null);

                Object _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfNotificationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationReference");
                    int _cursorIndexOfVisibleFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFromTimestamp");
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");

                    // Ids with no stored row are simply absent, and a list with no matches gives
                    // an empty list rather than the EmptyResultSetException the single-row lookups
                    // throw.
                    _result = new ArrayList(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        StoredMessage _item;
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        String _tmpNotificationReference;
                        if (_cursor.isNull(_cursorIndexOfNotificationReference)) {
                            _tmpNotificationReference = null;
                        } else {
                            _tmpNotificationReference = _cursor.getString(_cursorIndexOfNotificationReference);
                        }

                        long _tmpVisibleFromTimestamp = _cursor.getLong(_cursorIndexOfVisibleFromTimestamp);
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }

                        _item = new StoredMessage(_tmpId, _tmpVersion, _tmpNotificationReference, _tmpVisibleFromTimestamp, _tmpJson);
                        ((List) _result).add(_item);
                    }
                }
                finally {
                    _cursor.close();
                }

                return (List) _result;
            }

            // Releases the bound query only once the callable is collected, since each
            // subscription to the Single runs call() again with the same bindings.
            public final void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same flow as getMessageById, but matched on notificationReference; a null reference is bound
     * as SQL NULL.
     */
    @Override
    public Single<StoredMessage> getMessageByNotificationReference(String notificationReference) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages where notificationReference = ?", 1);
        if (notificationReference == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, notificationReference);
        }

        return RxRoom.createSingle(new Callable() {

            @Nullable
            public StoredMessage call() throws Exception {
                Cursor _cursor = DBUtil.query(MessagesDaoImpl.this.database, _statement, false, null);

                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    int _cursorIndexOfNotificationReference = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationReference");
                    int _cursorIndexOfVisibleFromTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleFromTimestamp");
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");

                    Object _result = null;

                    // If several rows share the reference, only the first row the cursor returns
                    // is used. With no ORDER BY, which row comes first is left to SQLite.
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        int _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                        String _tmpNotificationReference;
                        if (_cursor.isNull(_cursorIndexOfNotificationReference)) {
                            _tmpNotificationReference = null;
                        } else {
                            _tmpNotificationReference = _cursor.getString(_cursorIndexOfNotificationReference);
                        }

                        long _tmpVisibleFromTimestamp = _cursor.getLong(_cursorIndexOfVisibleFromTimestamp);
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }

                        _result = new StoredMessage(_tmpId, _tmpVersion, _tmpNotificationReference, _tmpVisibleFromTimestamp, _tmpJson);
                    }

                    // A missing row makes the Single fail with EmptyResultSetException instead of
                    // emitting null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }

                    // Returning inside the try still runs the finally, so the cursor is closed on
                    // both the success and the exception path.
                    return (StoredMessage) _result;
                }
                finally {
                    _cursor.close();
                }
            }

            public final void finalize() {
                _statement.release();
            }
        });
    }

}
