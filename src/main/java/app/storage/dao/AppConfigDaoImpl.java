/*
 * Reads and writes rows of the appconfig table through Room, exposing each operation as an RxJava
 * type so no database work happens until a subscriber asks for it. Both reads build a bound
 * RoomSQLiteQuery up front, hand a Callable to RxRoom.createSingle, and map each cursor row to an
 * AppConfigEntity. The insert wraps a separate transactional callable in a Completable. All
 * operations share the one RoomDatabase given to the constructor.
 */
package app.storage.dao;

import io.reactivex.Completable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.AppConfigEntity;
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppConfigDaoImpl extends AppConfigDao {
    /**
     * Read by the query callables below and by AppConfigInsertCallable, which reaches this field
     * and insertAdapter directly through the DAO instance.
     */
    public final RoomDatabase database;
    public final AppConfigInsertionAdapter insertAdapter;

    public AppConfigDaoImpl(@NonNull AppConfigDatabase appConfigDatabase) {
        this.database = appConfigDatabase;
        this.insertAdapter = new AppConfigInsertionAdapter(appConfigDatabase);
        // the delete statement is created but not kept by this DAO
        new AppConfigDeleteAllStatement(appConfigDatabase);
    }

    @Override // app.storage.dao.AppConfigDao
    public final Single<List<AppConfigEntity>> getAppConfigByVersion(int version) {
        // LIMIT 1 means the emitted list holds at most one entity. If no row has this version, the
        // Single still succeeds with an empty list rather than an error, because call never
        // returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appconfig WHERE version = ? LIMIT 1", 1);
        query.bindLong(1, version);
        return RxRoom.createSingle(new Callable<List<AppConfigEntity>>() {
            // The query is released only when this callable is garbage-collected, not at the end
            // of call, so a re-subscribed Single can run the same bound query again.
            @Override
            public final void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            @Nullable
            public List<AppConfigEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(AppConfigDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name, so the column order in the table does
                    // not matter; a missing column makes getColumnIndexOrThrow throw and the
                    // Single fail.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    ArrayList<AppConfigEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i2 = cursor.getInt(columnIndexOrThrow);
                        long j = cursor.getLong(columnIndexOrThrow2);
                        // json may be NULL in the table and is then passed on as null.
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        // The constructor takes json before last_updated, the reverse of the read
                        // order: a row with version 4, last_updated 1000 and json "{}" becomes
                        // AppConfigEntity(4, "{}", 1000).
                        arrayList.add(new AppConfigEntity(i2, string, j));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    cursor.close();
                }
            }
        });
    }

    @Override // app.storage.dao.AppConfigDao
    public final Single<List<AppConfigEntity>> getLatestAppConfig() {
        // The highest version wins: with versions 3, 7 and 5 stored, the list holds only the
        // version 7 entity, and an empty table gives an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appconfig ORDER BY version DESC LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<List<AppConfigEntity>>() {
            @Override
            public final void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            @Nullable
            public List<AppConfigEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(AppConfigDaoImpl.this.database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    ArrayList<AppConfigEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int i = cursor.getInt(columnIndexOrThrow);
                        long j = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        arrayList.add(new AppConfigEntity(i, string, j));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override // app.storage.dao.AppConfigDao
    public final CompletableFromCallable insertAppConfig(AppConfigEntity appConfigEntity) {
        // Nothing is inserted here. CompletableFromCallable runs the callable on each
        // subscription, completes when it returns and signals an error if the insert throws.
        return new CompletableFromCallable(new AppConfigInsertCallable(this, appConfigEntity));
    }
}
