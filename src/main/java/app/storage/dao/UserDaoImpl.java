/*
 * Gives reactive access to the user table. The two reads return Flowables from
 * RxRoom.createFlowable, which run their query when subscribed and again each time Room reports a
 * change to the user table, mapping rows to UserEntity objects. The write methods return
 * Completables whose callables run only on subscription. Every operation goes through the
 * RoomDatabase given to the constructor, which the callables reach through the outer instance.
 */
package app.storage.dao;

import io.reactivex.Completable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.UserEntity;
import com.ixsatix.travel.storage.db.user.UserDatabase;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl extends UserDao {
    public final RoomDatabase database;
    public final ClearUserStatement deleteStatement;
    public final UserInsertionAdapter insertAdapter;

    public UserDaoImpl(@NonNull UserDatabase userDatabase) {
        this.database = userDatabase;
        this.insertAdapter = new UserInsertionAdapter(userDatabase);
        this.deleteStatement = new ClearUserStatement(userDatabase);
    }

    @Override // app.storage.dao.UserDao
    public final CompletableFromCallable deleteUser() {
        // The callable receives this DAO and runs on each subscription to the returned
        // Completable; nothing is deleted before then.
        return new CompletableFromCallable(new SurveyDeleteAllCallable(this));
    }

    @Override // app.storage.dao.UserDao
    public final Flowable<List<UserEntity>> getLatestUser() {
        // call returns a list and never null, so every rerun emits. With versions 1 and 2 stored
        // it emits [version 2], and after a version 3 row is written through Room it emits
        // [version 3]; an empty table emits an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user ORDER BY version DESC LIMIT 1", 0);
        // false means the query does not run inside a transaction. The table array names user as
        // the only table whose changes trigger a re-query.
        return RxRoom.createFlowable(this.database, false, new String[]{"user"}, new Callable<List<UserEntity>>() {
            // The query is released only when the callable is garbage-collected, because the
            // Flowable reruns the same bound query on every change and cannot release it after one
            // call.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            @NonNull
            public List<UserEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    ArrayList<UserEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        long j = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        // The arguments go version, json, last_updated, which is not the column
                        // read order.
                        arrayList.add(new UserEntity(i, string, j));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // app.storage.dao.UserDao
    public final Flowable<List<UserEntity>> getUserByVersion(int version) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE version = ? LIMIT 1", 1);
        // The list holds at most one entity. Any change to the user table reruns the query, so the
        // same list can be emitted again even when this version's row did not change.
        query.bindLong(1, version);
        return RxRoom.createFlowable(this.database, false, new String[]{"user"}, new Callable<List<UserEntity>>() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            @NonNull
            public List<UserEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    ArrayList<UserEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i2 = cursor.getInt(columnIndexOrThrow);
                        long j = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        arrayList.add(new UserEntity(i2, string, j));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // app.storage.dao.UserDao
    public final CompletableFromCallable insertUser(UserEntity userEntity) {
        // The insert callable runs only when the Completable is subscribed to, and the Completable
        // completes when the callable returns.
        return new CompletableFromCallable(new SurveyInsertCallable(this, userEntity));
    }
}
