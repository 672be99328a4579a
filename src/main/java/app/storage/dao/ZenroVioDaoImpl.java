/*
 * Reactive Room storage for two tables: zenroVio holds PriteTroEntity rows and unsavedZenroVio
 * holds UnsavedPriteTroEntity rows with a state. Every write method only wraps a callable in a
 * CompletableFromCallable, so the work happens on subscription and repeats on each new
 * subscription. Each read returns a Flowable whose callable maps rows to entities and runs again
 * whenever its one table changes. The constructor builds the two insertion adapters and four
 * shared statements once, and the unsaved adapter also receives this DAO.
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

import app.data.PriteTroEntity;
import app.data.UnsavedPriteTroEntity;

import com.ixsatix.travel.enterprise.model.zenroVio.UnsavedPriteTroModel;
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the zenroVio and unsavedZenroVio tables. The write callables read this
 * instance's public fields directly, so renaming or retyping a field also affects those callables.
 */
public final class ZenroVioDaoImpl extends PriteTroDao {
    public final RoomDatabase database;
    public final DeleteAllUnsavedZenroVioStatement deleteAllUnsavedZenroVioStatement;
    public final DeleteZenroVioByTimelineItemIdStatement deleteZenroVioByTimelineItemIdStatement;
    public final DeletePriteTroStatement deleteAllZenroVioStatement;
    /**
     * priteTroInsertionAdapter writes zenroVio rows; unsavedPriteTroInsertionAdapter writes
     * unsavedZenroVio rows with the state stored as text.
     */
    public final PriteTroInsertionAdapter priteTroInsertionAdapter;
    public final UnsavedPriteTroInsertionAdapter unsavedPriteTroInsertionAdapter;
    public final DeleteUnsavedPriteTroStatement deleteUnsavedPriteTroByIdStatement;

    public ZenroVioDaoImpl(@NonNull ZenroVioDatabase __db) {
        this.database = __db;
        this.priteTroInsertionAdapter = new PriteTroInsertionAdapter(__db);
        // The adapter only stores this reference and bind never reads it, so the order of
        // assignments in this constructor does not affect it.
        this.unsavedPriteTroInsertionAdapter = new UnsavedPriteTroInsertionAdapter(this, __db);
        this.deleteAllZenroVioStatement = new DeletePriteTroStatement(__db);
        this.deleteAllUnsavedZenroVioStatement = new DeleteAllUnsavedZenroVioStatement(__db);
        this.deleteUnsavedPriteTroByIdStatement = new DeleteUnsavedPriteTroStatement(__db);
        this.deleteZenroVioByTimelineItemIdStatement = new DeleteZenroVioByTimelineItemIdStatement(__db);
    }

    @Override
    public final CompletableFromCallable insertZenroVio(List<PriteTroEntity> suggestions) {
        // The insert itself is done by InsertZenroVioCallable; this method only wraps that
        // callable and returns it.
        return new CompletableFromCallable(new InsertZenroVioCallable(this, suggestions));
    }

    @Override
    public final CompletableFromCallable insertUnsavedZenroVio(List<UnsavedPriteTroEntity> suggestions) {
        // The list is held by the new callable and written only when the Completable is
        // subscribed.
        return new CompletableFromCallable(new InsertUnsavedZenroVioCallable(this, suggestions));
    }

    @Override
    public final Flowable<List<PriteTroEntity>> getAllZenroVio() {
        // Acquired once when this method is called and shared by every re-run of the callable,
        // which is why it is released in finalize rather than after each query; the false passed
        // to createFlowable runs each query outside a transaction.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zenroVio", 0);
        // RxRoom re-runs call() whenever zenroVio is invalidated. Writes to
        // unsavedZenroVio never re-emit here, because only this one table is observed.
        return RxRoom.createFlowable(this.database, false, new String[]{"zenroVio"}, new Callable<List<PriteTroEntity>>() {
            @Override
            @NonNull
            public final List<PriteTroEntity> call() throws Exception {
                // Each run opens a fresh cursor on the shared statement, so the returned list
                // reflects the table as it stood at that invalidation.
                Cursor _cursor = DBUtil.query(ZenroVioDaoImpl.this.database, _statement, false, null);
                try {
                    // A missing id, timelineItemId or json column throws out of call() before any
                    // row is mapped.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTimelineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineItemId");
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    // Presized to the row count; an empty table emits an empty list.
                    List<PriteTroEntity> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId;
                        String _tmpTimelineItemId;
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
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        // Null columns arrive as null fields, and the entity is built with all
                        // three values in column order.
                        _result.add(new PriteTroEntity(_tmpId, _tmpTimelineItemId, _tmpJson));
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, while the statement is kept for the
                    // next one.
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

    @Override
    public final CompletableFromCallable deletePriteTroById(String priteTroId) {
        // Builds a new callable each time, capturing priteTroId; the delete runs on subscription.
        return new CompletableFromCallable(new DeletePriteTroByIdCallable(this, priteTroId));
    }

    @Override
    public final CompletableFromCallable deleteAllZenroVio() {
        // Same deferred pattern: calling this method alone changes nothing in the database.
        return new CompletableFromCallable(new ClearZenroVioCallable(this));
    }

    @Override
    public final CompletableFromCallable deleteUnsavedPriteTroById(String priteTroId) {
        // Deferred like the other writes; the id is captured when this method is called.
        return new CompletableFromCallable(new DeleteByKeyCallable(this, priteTroId));
    }

    @Override
    public final CompletableFromCallable deleteAllUnsavedZenroVio() {
        return new CompletableFromCallable(new ClearAllCallable(this));
    }

    @Override
    public final Flowable<List<UnsavedPriteTroEntity>> getAllUnsavedZenroVio() {
        // Acquired once per call, like the zenroVio query, and kept until finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unsavedZenroVio", 0);
        // Observes only unsavedZenroVio, so changes to zenroVio never re-emit here.
        return RxRoom.createFlowable(this.database, false, new String[]{"unsavedZenroVio"}, new Callable<List<UnsavedPriteTroEntity>>() {
            @Override
            @NonNull
            public final List<UnsavedPriteTroEntity> call() throws Exception {
                // Reaches the database through ZenroVioDaoImpl.this, so the anonymous callable
                // keeps the DAO referenced for as long as the Flowable holds the callable.
                Cursor _cursor = DBUtil.query(ZenroVioDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The state column is read as text and converted back to an enum below.
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    List<UnsavedPriteTroEntity> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        UnsavedPriteTroModel.UnsavedState _tmpState;
                        String _tmp = _cursor.getString(_cursorIndexOfState);
                        // "Delete" is the only stored text that maps to a state. Any other value
                        // fails the whole read, so a new UnsavedState constant needs a case here
                        // and in UnsavedPriteTroInsertionAdapter.bind.
                        switch (_tmp) {
                            case "Delete":
                                _tmpState = UnsavedPriteTroModel.UnsavedState.Delete;
                                break;
                            default:
                                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                        }
                        _result.add(new UnsavedPriteTroEntity(_tmpId, _tmpState));
                    }
                    return _result;
                } finally {
                    // Closed even when a state value throws, so a bad row does not leave the
                    // cursor open.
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
