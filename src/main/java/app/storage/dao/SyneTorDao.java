/*
 * Gives data access to one Room database and reads three of its tables: syneTor (category and
 * JSON), loyaltyProgramMemberships (id and JSON) and unsavedLoyaltyProgramMemberships (id and a
 * state stored as text). The constructor builds the insertion adapters and shared delete
 * statements once. Each write goes to a named callable that receives this DAO. Writes return
 * deferred RxJava Completables or run as Kotlin suspend calls in a Room transaction. Reads return
 * Flowables whose callables map cursor rows to stored records, and Room reruns them whenever their
 * table is written.
 */
package app.storage.dao;

import io.reactivex.Completable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredLoyaltyProgram;
import app.data.StoredLoyaltyProgramMembership;
import app.data.UnsavedZaldaLinEntity;

import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel;
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class SyneTorDao extends LoyaltyProgramDao {

    /**
     * Public, like the adapters and statements below, because the write callables are given this
     * DAO rather than the database.
     */
    public final RoomDatabase database;
    public final LoyaltyProgramInsertionAdapter loyaltyProgramInsertionAdapter;
    public final ZaldaLinInsertionAdapter membershipInsertionAdapter;
    public final UnsavedMembershipInsertionAdapter unsavedMembershipInsertionAdapter;
    public final DeleteLoyaltyProgramMembershipStatement deleteMembershipStatement;
    public final DeleteUnsavedMembershipStatement deleteUnsavedMembershipStatement;
    public final DeleteAllMembershipsStatement deleteAllMembershipsStatement;
    public final DeleteAllSyneTorStatement deleteAllSyneTorStatement;

    public SyneTorDao(@NonNull SyneTorDatabase database) {
        this.database = database;
        loyaltyProgramInsertionAdapter = new LoyaltyProgramInsertionAdapter(database);
        membershipInsertionAdapter = new ZaldaLinInsertionAdapter(database);
        // Unlike the other helpers, this adapter also receives the DAO itself, not only the
        // database.
        unsavedMembershipInsertionAdapter = new UnsavedMembershipInsertionAdapter(this, database);
        deleteMembershipStatement = new DeleteLoyaltyProgramMembershipStatement(database);
        deleteUnsavedMembershipStatement = new DeleteUnsavedMembershipStatement(database);
        deleteAllMembershipsStatement = new DeleteAllMembershipsStatement(database);
        deleteAllSyneTorStatement = new DeleteAllSyneTorStatement(database);
        new DeleteAllUnsavedMembershipsStatement(database);
    }

    /** Converts a stored state column value back to its enum constant. */
    public UnsavedLoyaltyProgramMembershipModel.UnsavedState toUnsavedState(String value) {
        UnsavedLoyaltyProgramMembershipModel.UnsavedState state;
        // Matching is exact and case-sensitive on the stored text. "Delete" gives
        // UnsavedState.Delete, while "delete" or any other string reaches the default branch and
        // throws IllegalArgumentException naming the value.
        switch (value) {
            case "Update":
                state = UnsavedLoyaltyProgramMembershipModel.UnsavedState.Update;
                break;
            case "New":
                state = UnsavedLoyaltyProgramMembershipModel.UnsavedState.New;
                break;
            case "Delete":
                state = UnsavedLoyaltyProgramMembershipModel.UnsavedState.Delete;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return state;
    }

    @Override
    public final CompletableFromCallable deleteAllLoyaltyProgramMemberships() {
        // Deferred: the delete runs only when the returned Completable is subscribed, on the
        // subscribing thread, and again on each further subscription.
        DeleteAllLoyaltyProgramMembershipsCallable callable = new DeleteAllLoyaltyProgramMembershipsCallable(this);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable deleteAllSyneTor() {
        // Clears the syneTor table through its own callable; like the other Completable writes,
        // nothing runs until subscription.
        DeleteAllSyneTorCallable callable = new DeleteAllSyneTorCallable(this);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final Object deleteAllUnsavedSyneTor(Continuation continuation) {
        DeleteAllUnsavedSyneTorCallable callable = new DeleteAllUnsavedSyneTorCallable(this);
        // This is the Kotlin suspend entry point as seen from Java. CoroutinesRoom.execute runs
        // the callable inside a transaction (the true flag) and returns either its result or the
        // suspension marker, resuming the caller through continuation.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final CompletableFromCallable deleteLoyaltyProgramMembership(String id) {
        // The id is captured now but used only when the Completable is subscribed.
        DeleteLoyaltyProgramMembershipCallable callable = new DeleteLoyaltyProgramMembershipCallable(this, id);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable deleteUnsavedLoyaltyProgramMembership(String id) {
        DeleteUnsavedLoyaltyProgramMembershipCallable callable =
                new DeleteUnsavedLoyaltyProgramMembershipCallable(this, id);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final Flowable<List<StoredLoyaltyProgramMembership>> getAllLoyaltyProgramMemberships() {
        // No bind arguments. The pooled query is released only from the callable's finalizer,
        // because the Flowable reuses the same query each time Room reruns the callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM loyaltyProgramMemberships", 0);
        // Room observes these table names; any committed write to them reruns the callable and
        // emits a fresh list.
        String[] tables = {"loyaltyProgramMemberships"};
        Callable<List<StoredLoyaltyProgramMembership>> callable = new Callable<List<StoredLoyaltyProgramMembership>>() {
            @Override
            @NonNull
            public final List<StoredLoyaltyProgramMembership> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<StoredLoyaltyProgramMembership> list;
                try {
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    // Capacity comes from the row count. An empty table emits an empty list, never
                    // null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // SQL NULL in either column becomes a Java null field rather than a
                        // skipped row.
                        String id = cursor.isNull(columnIndexOfId) ? null : cursor.getString(columnIndexOfId);
                        String json = cursor.isNull(columnIndexOfJson) ? null : cursor.getString(columnIndexOfJson);
                        list.add(new StoredLoyaltyProgramMembership(id, json));
                    }
                } finally {
                    // Closed in finally, so the cursor is freed even when getColumnIndexOrThrow
                    // fails on a missing column.
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                // Returns the query to Room's pool once the callable, and so the Flowable that
                // holds it, is unreachable.
                query.release();
            }
        };
        // With inTransaction false, each run reads without wrapping the query in a transaction.
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Flowable<List<StoredLoyaltyProgram>> getAllSyneTor() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM syneTor", 0);
        String[] tables = {"syneTor"};
        Callable<List<StoredLoyaltyProgram>> callable = new Callable<List<StoredLoyaltyProgram>>() {
            @Override
            @NonNull
            public final List<StoredLoyaltyProgram> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<StoredLoyaltyProgram> list;
                try {
                    // This table is mapped by category and json rather than id and json. Columns
                    // are found by name, so their order in the table does not affect the mapping.
                    int columnIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String category = cursor.isNull(columnIndexOfCategory) ? null : cursor.getString(columnIndexOfCategory);
                        String json = cursor.isNull(columnIndexOfJson) ? null : cursor.getString(columnIndexOfJson);
                        list.add(new StoredLoyaltyProgram(category, json));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Flowable<List<UnsavedZaldaLinEntity>> getAllUnsavedLoyaltyProgramMemberships() {
        // Uses the same pooled-query and finalizer lifecycle as the other reads, but watches only
        // the unsaved table.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unsavedLoyaltyProgramMemberships", 0);
        String[] tables = {"unsavedLoyaltyProgramMemberships"};
        Callable<List<UnsavedZaldaLinEntity>> callable = new Callable<List<UnsavedZaldaLinEntity>>() {
            @Override
            @NonNull
            public final List<UnsavedZaldaLinEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<UnsavedZaldaLinEntity> list;
                try {
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.isNull(columnIndexOfId) ? null : cursor.getString(columnIndexOfId);
                        // The state text goes through toUnsavedState, so a stored value other than
                        // Update, New or Delete makes call() throw and ends the Flowable with that
                        // error.
                        UnsavedLoyaltyProgramMembershipModel.UnsavedState state =
                                toUnsavedState(cursor.getString(columnIndexOfState));
                        list.add(new UnsavedZaldaLinEntity(id, state));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Flowable<StoredLoyaltyProgram> getLoyaltyProgramByCategory(String category) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM syneTor WHERE category=?", 1);
        // Only placeholder 1 varies. Room still watches the whole syneTor table, so writes to
        // other categories also rerun this lookup.
        query.bindString(1, category);
        String[] tables = {"syneTor"};
        Callable<StoredLoyaltyProgram> callable = new Callable<StoredLoyaltyProgram>() {
            @Override
            @NonNull
            public final StoredLoyaltyProgram call() throws Exception {
                StoredLoyaltyProgram program = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    // Only the first matching row is used. With no match, program stays null, and
                    // RxRoom's Maybe-based flow skips that run instead of emitting or failing.
                    if (cursor.moveToFirst()) {
                        String foundCategory = cursor.isNull(columnIndexOfCategory) ? null : cursor.getString(columnIndexOfCategory);
                        String json = cursor.isNull(columnIndexOfJson) ? null : cursor.getString(columnIndexOfJson);
                        program = new StoredLoyaltyProgram(foundCategory, json);
                    }
                } finally {
                    cursor.close();
                }
                return program;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Flowable<List<StoredLoyaltyProgramMembership>> getLoyaltyProgramMembershipsById(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM loyaltyProgramMemberships WHERE id=?", 1);
        // A null id is bound as SQL NULL. Because id=NULL is never true in SQLite, that query
        // matches no rows and each run emits an empty list.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Only loyaltyProgramMemberships is watched, so any write to that table reruns the lookup
        // for this id, including writes to other ids.
        String[] tables = {"loyaltyProgramMemberships"};
        Callable<List<StoredLoyaltyProgramMembership>> callable = new Callable<List<StoredLoyaltyProgramMembership>>() {
            @Override
            @NonNull
            public final List<StoredLoyaltyProgramMembership> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<StoredLoyaltyProgramMembership> list;
                try {
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String foundId = cursor.isNull(columnIndexOfId) ? null : cursor.getString(columnIndexOfId);
                        String json = cursor.isNull(columnIndexOfJson) ? null : cursor.getString(columnIndexOfJson);
                        list.add(new StoredLoyaltyProgramMembership(foundId, json));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Flowable<List<UnsavedZaldaLinEntity>> getUnsavedLoyaltyProgramMembershipsById(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unsavedLoyaltyProgramMemberships WHERE id=?", 1);
        // Null handling is the same as in getLoyaltyProgramMembershipsById: a null id binds NULL
        // and the query emits an empty list.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        String[] tables = {"unsavedLoyaltyProgramMemberships"};
        Callable<List<UnsavedZaldaLinEntity>> callable = new Callable<List<UnsavedZaldaLinEntity>>() {
            @Override
            @NonNull
            public final List<UnsavedZaldaLinEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                List<UnsavedZaldaLinEntity> list;
                try {
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String foundId = cursor.isNull(columnIndexOfId) ? null : cursor.getString(columnIndexOfId);
                        // Same conversion as in the unfiltered read: an unknown state text throws
                        // from toUnsavedState and ends this Flowable.
                        UnsavedLoyaltyProgramMembershipModel.UnsavedState state =
                                toUnsavedState(cursor.getString(columnIndexOfState));
                        list.add(new UnsavedZaldaLinEntity(foundId, state));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public final void finalize() {
                query.release();
            }
        };
        return RxRoom.createFlowable(database, false, tables, callable);
    }

    @Override
    public final Object insertSyneTor(ArrayList list, Continuation continuation) {
        InsertSyneTorCallable callable = new InsertSyneTorCallable(this, list);
        // Runs as a suspend call inside a Room transaction, the same path as
        // deleteAllUnsavedSyneTor, and passes the list to the callable as given.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final CompletableFromCallable insertLoyaltyProgramMemberships(ArrayList list) {
        // Batch form: the whole list goes to one callable, while insertLoyaltyProgramMembership
        // below wraps a single record. Neither writes before subscription.
        InsertLoyaltyProgramMembershipsCallable callable = new InsertLoyaltyProgramMembershipsCallable(this, list);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable insertLoyaltyProgramMembership(StoredLoyaltyProgramMembership stored) {
        InsertLoyaltyProgramMembershipCallable callable = new InsertLoyaltyProgramMembershipCallable(this, stored);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable insertUnsavedLoyaltyProgramMemberships(ArrayList list) {
        // Batch form for the unsaved table, deferred until subscription like the other Completable
        // writes.
        InsertUnsavedLoyaltyProgramMembershipsCallable callable =
                new InsertUnsavedLoyaltyProgramMembershipsCallable(this, list);
        return new CompletableFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable insertUnsavedLoyaltyProgramMembership(UnsavedZaldaLinEntity stored) {
        // Single-record counterpart of the method above, also deferred until subscription.
        InsertUnsavedLoyaltyProgramMembershipCallable callable =
                new InsertUnsavedLoyaltyProgramMembershipCallable(this, stored);
        return new CompletableFromCallable(callable);
    }
}
