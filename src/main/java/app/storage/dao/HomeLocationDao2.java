/*
 * Reads and clears the homeLocation and homeLocationSuggestion tables through Room. Each read
 * acquires a parameterless query once and wraps it in a Flowable. That Flowable re-runs the
 * mapping callable every time its table is reported changed, turning each row's json and
 * homeLocationId columns into one stored object. The clear methods pass this DAO to callables and
 * return Completables, so no delete runs until something subscribes.
 */
package app.storage.dao;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredHomeLocation;
import app.data.StoredHomeLocationSuggestion;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeLocationDao2 extends HomeLocationDao {
    /**
     * Database that every read runs on; RxRoom also watches its invalidation tracker for the table
     * names given below.
     */
    public final RoomDatabase database;
    /**
     * Delete-all statements for the two tables, kept on the DAO so each is compiled once and can
     * be acquired repeatedly.
     */
    public final HomeLocationDeleteAllStatement clearHomeLocationStatement;
    public final HomeLocationSuggestionDeleteAllStatement clearHomeLocationSuggestionStatement;

    public HomeLocationDao2(@NonNull final RoomDatabase __db) {
        super();
        this.database = __db;
        // The insert adapters and the single delete statement are built but not kept.
        new HomeLocationInsertAdapter(__db);
        new HomeLocationSuggestionInsertAdapter(__db);
        new HomeLocationDeleteStatement(__db);
        this.clearHomeLocationStatement = new HomeLocationDeleteAllStatement(__db);
        this.clearHomeLocationSuggestionStatement = new HomeLocationSuggestionDeleteAllStatement(__db);
    }

    @Override
    public CompletableFromCallable clearHomeLocationSuggestions() {
        // Deferred: the callable receives this DAO and runs only on subscription, once per
        // subscriber.
        ClearSyneTorCallable c = new ClearSyneTorCallable(this);
        return new CompletableFromCallable(c);
    }

    @Override
    public CompletableFromCallable clearHomeLocations() {
        // Same deferred pattern as above, with its own callable given this DAO.
        return new CompletableFromCallable(new ClearLoyaltyMembershipsCallable(this));
    }

    @Override
    public Flowable<List<StoredHomeLocation>> getHomeLocations() {
        final String _sql = "SELECT * FROM homeLocation";
        // Zero bind arguments; this one query object serves every emission of the Flowable and is
        // released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag means no transaction wraps each re-query; the table array makes the
        // Flowable emit a fresh list whenever homeLocation changes.
        return RxRoom.createFlowable(database, false, new String[]{"homeLocation"}, new Callable<List<StoredHomeLocation>>() {
            @Override
            public List<StoredHomeLocation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once per run, and the lookup throws if a
                    // column is absent rather than reading a wrong index.
                    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    final int _cursorIndexOfHomeLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLocationId");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    final List<StoredHomeLocation> _result = new ArrayList<StoredHomeLocation>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoredHomeLocation _item;
                        final String _tmpJson;
                        // A NULL json is passed on as null rather than read as a string.
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        _item = new StoredHomeLocation(_tmpJson);
                        final int _tmpHomeLocationId;
                        _tmpHomeLocationId = _cursor.getInt(_cursorIndexOfHomeLocationId);
                        // The id is not a constructor argument, so it is set after the item is
                        // built.
                        _item.homeLocationId = _tmpHomeLocationId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<StoredHomeLocationSuggestion>> getHomeLocationSuggestions() {
        final String _sql = "SELECT * FROM homeLocationSuggestion";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same shared zero-argument query as getHomeLocations, emitting a new list whenever
        // homeLocationSuggestion changes.
        return RxRoom.createFlowable(database, false, new String[]{"homeLocationSuggestion"}, new Callable<List<StoredHomeLocationSuggestion>>() {
            @Override
            public List<StoredHomeLocationSuggestion> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    final int _cursorIndexOfHomeLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLocationId");
                    final List<StoredHomeLocationSuggestion> _result = new ArrayList<StoredHomeLocationSuggestion>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StoredHomeLocationSuggestion _item;
                        final String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        _item = new StoredHomeLocationSuggestion(_tmpJson);
                        final int _tmpHomeLocationId;
                        _tmpHomeLocationId = _cursor.getInt(_cursorIndexOfHomeLocationId);
                        // The table's homeLocationId column lands in the suggestion's suggestionId
                        // field; the suggestion insert adapter writes it back the other way.
                        _item.suggestionId = _tmpHomeLocationId;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
