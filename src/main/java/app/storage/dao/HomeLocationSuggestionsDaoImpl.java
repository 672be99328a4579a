/*
 * Room-backed storage for home location suggestions with a reactive interface: writes return
 * Completables that do nothing until subscribed, and the read returns a Flowable that re-queries
 * when the homeLocationSuggestion table changes. The insert and clear callables reach back into
 * this object's database, insertionAdapter and deleteAllStatement fields, so those fields are
 * shared with them. Each row read yields a StoredHomeLocationSuggestion built from json, with its
 * homeLocationId column copied into suggestionId.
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

import app.data.StoredHomeLocationSuggestion;

import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeLocationSuggestionsDaoImpl extends HomeLocationSuggestionDao {
    public final RoomDatabase database;
    public final HomeLocationSuggestionClearStatement deleteAllStatement;
    public final HomeLocationSuggestionInsertionAdapter insertionAdapter;

    public HomeLocationSuggestionsDaoImpl(@NonNull HomeLocationSuggestionsDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new HomeLocationSuggestionInsertionAdapter(__db);
        this.deleteAllStatement = new HomeLocationSuggestionClearStatement(__db);
    }

    @Override
    public final CompletableFromCallable insertHomeLocationSuggestions(java.util.List<StoredHomeLocationSuggestion> items) {
        // The list is captured now but written only when the Completable is subscribed, and again
        // on each further subscription.
        return new CompletableFromCallable(new InsertHomeLocationSuggestionsCallable(this, items));
    }

    @Override
    public final CompletableFromCallable deleteAllHomeLocationSuggestions() {
        return new CompletableFromCallable(new ClearHomeLocationSuggestionsCallable(this));
    }

    @Override
    public final Flowable<List<StoredHomeLocationSuggestion>> getAllHomeLocationSuggestions() {
        // Acquired once per call of this method and reused by every re-run of the callable below,
        // so it cannot be released after a single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM homeLocationSuggestion", 0);
        // The false argument runs each query outside a transaction; only changes to
        // homeLocationSuggestion trigger a new emission.
        return RxRoom.createFlowable(this.database, false, new String[]{"homeLocationSuggestion"}, new Callable<List<StoredHomeLocationSuggestion>>() {
            @Override
            @NonNull
            public final List<StoredHomeLocationSuggestion> call() throws Exception {
                Cursor _cursor = DBUtil.query(HomeLocationSuggestionsDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    int _cursorIndexOfSuggestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLocationId");
                    List<StoredHomeLocationSuggestion> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        StoredHomeLocationSuggestion _item = new StoredHomeLocationSuggestion(_tmpJson);
                        // Set after construction, since the constructor takes only json.
                        _item.suggestionId = _cursor.getInt(_cursorIndexOfSuggestionId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays acquired for the next
                    // invalidation.
                    _cursor.close();
                }
            }

            // The query is released only once the observing callable is collected.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }
}
