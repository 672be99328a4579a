/*
 * Reads, bulk-inserts and clears stored events held as id and JSON text in the unsavedEvents
 * table, and returns each operation as a deferred RxJava source. The constructor builds an
 * insertion adapter and a shared delete-all statement over one Room database. The insert and
 * delete callables are given this DAO rather than the database. The read maps every cursor row to
 * a stored event, and the writes do nothing until their Completable is subscribed.
 */
package app.storage.dao;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredEmburseAnalyticsEvent;

import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;

import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EmburseAnalyticsDao extends UnsavedEventsDao {

    /**
     * Public, like the two helpers below, because the write callables receive this DAO rather than
     * the database itself.
     */
    public final RoomDatabase database;

    public final UnsavedEventInsertAdapter eventInsertionAdapter;

    public final UnsavedEventDeleteAllStatement eventDeletionAdapter;

    public EmburseAnalyticsDao(@NonNull final EmburseAnalyticsDatabase database) {
        super();
        this.database = database;
        this.eventInsertionAdapter = new UnsavedEventInsertAdapter(database);
        this.eventDeletionAdapter = new UnsavedEventDeleteAllStatement(database);
    }

    @Override
    public Single<List<StoredEmburseAnalyticsEvent>> getUnsavedEvents() {
        final String _sql = "SELECT * FROM unsavedEvents";
        // No bind arguments. The pooled query is released in the callable's finalizer rather than
        // after the read, so every subscription to the returned Single can run it again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's createSingle emits the callable's result on subscription. The list is never null,
        // so an empty table yields an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<StoredEmburseAnalyticsEvent>>() {
            @Override
            @Nullable
            public List<StoredEmburseAnalyticsEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    // Sized from the row count, so the list does not regrow while it fills.
                    final List<StoredEmburseAnalyticsEvent> _result =
                            new ArrayList<StoredEmburseAnalyticsEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StoredEmburseAnalyticsEvent _item;
                        final String _tmpId;
                        // Each column is tested for SQL NULL before reading, and a NULL value
                        // reaches the event as a Java null.
                        if (_cursor.isNull(_columnIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_columnIndexOfId);
                        }
                        final String _tmpJson;
                        if (_cursor.isNull(_columnIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_columnIndexOfJson);
                        }
                        _item = new StoredEmburseAnalyticsEvent(_tmpId, _tmpJson);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is still freed when getColumnIndexOrThrow
                    // fails on a missing column.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    @Override
    public CompletableFromCallable deleteUnsavedEvents() {
        // Nothing is deleted until the Completable is subscribed, and each subscription runs the
        // callable again.
        Callable<Void> _callable = new ClearUserCallable(this);
        return new CompletableFromCallable(_callable);
    }

    @NonNull
    @Override
    public CompletableFromCallable insertUnsavedEvents(final List<StoredEmburseAnalyticsEvent> stored) {
        // The list is held by the callable, and insertion happens only when the Completable is
        // subscribed.
        Callable<Void> _callable = new UserInsertCallable(this, stored);
        return new CompletableFromCallable(_callable);
    }
}
