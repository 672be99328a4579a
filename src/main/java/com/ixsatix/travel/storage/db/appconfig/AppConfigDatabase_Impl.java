/*
 * Backs a single-table SQLite store, appconfig, through Room, where each row holds an integer
 * version key, a last_updated integer and a json text. createOpenHelper installs a RoomOpenHelper
 * delegate that creates, validates and drops that table and relays create, open and
 * destructive-migration events to any registered callbacks. The outer class hands out one lazily
 * built AppConfigDaoImpl bound to this database. clearAllTables empties the table and compacts the
 * file, and change tracking covers appconfig alone.
 */
package com.ixsatix.travel.storage.db.appconfig;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.dao.AppConfigDao;
import app.storage.dao.AppConfigDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppConfigDatabase_Impl extends AppConfigDatabase {
    /**
     * Null until the first appConfigDao call; volatile so a thread that sees it non-null on the
     * fast path also sees a fully constructed object.
     */
    public volatile AppConfigDaoImpl appConfigDaoImpl;

    public AppConfigDatabase_Impl() {
    }

    @Override // com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase
    public AppConfigDao appConfigDao() {
        AppConfigDaoImpl appConfigDaoImpl;
        // Double-checked locking: the unlocked read skips synchronization after the first call,
        // and the second null check inside the lock stops two racing threads from each building a
        // DAO, so all callers share one instance per database object.
        if (this.appConfigDaoImpl != null) {
            return this.appConfigDaoImpl;
        }
        synchronized (this) {
            if (this.appConfigDaoImpl == null) {
                this.appConfigDaoImpl = new AppConfigDaoImpl(this);
            }
            appConfigDaoImpl = this.appConfigDaoImpl;
        }
        return appConfigDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's check throws on the main thread unless main-thread queries were allowed in the
        // configuration, because the delete and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `appconfig`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if the DELETE
            // throws, the rows survive and the exception propagates after this cleanup.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file first so the VACUUM
            // that follows can actually shrink it; the cursor is closed at once because only the
            // side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
            // transaction is still open, for example when this ran nested inside another
            // transaction and the end above only closed the inner level.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "appconfig");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate describes; when the file on disk has another
        // version, RoomOpenHelper tries the configured migrations and falls back to dropAllTables
        // then createAllTables only if destructive migration is allowed.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase database) {
                // version is the primary key, so a second row with the same version conflicts
                // instead of duplicating; IF NOT EXISTS lets this run against a file that already
                // has the table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `appconfig` (`version` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`version`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored under id 42 is read back on later opens and compared
                // with the one passed to RoomOpenHelper below; a mismatch means the schema changed
                // without a version bump and opening fails.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b29bb282212f3d89b5f1b4dc3b798d4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `appconfig`");
                // Callbacks run only after the drop, so onDestructiveMigration sees the table
                // already gone; the list is null when none were registered.
                if (AppConfigDatabase_Impl.this.mCallbacks != null) {
                    int size = AppConfigDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppConfigDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase database) {
                if (AppConfigDatabase_Impl.this.mCallbacks != null) {
                    int size = AppConfigDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppConfigDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase database) {
                // mDatabase is set before the tracker is initialised and callbacks run, so
                // anything they trigger through this database already sees the open connection.
                AppConfigDatabase_Impl.this.mDatabase = database;
                AppConfigDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppConfigDatabase_Impl.this.mCallbacks != null) {
                    int size = AppConfigDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppConfigDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase database) {
                // Clears Room's full-text-search sync triggers before migration statements run.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase database) {
                HashMap hashMap = new HashMap(3);
                // Column arguments are name, declared type, not-null, primary-key position (1 for
                // version, 0 for non-key columns), default value, and where the column definition
                // came from.
                hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
                hashMap.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
                hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("appconfig", hashMap, foreignKeys, hashSet);
                TableInfo read = TableInfo.read(database, "appconfig");
                // Any difference in column set, type, nullability or key position fails
                // validation; RoomOpenHelper then throws with this expected/found text instead of
                // opening.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "appconfig(com.ixsatix.travel.storage.model.StoredAppConfig).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b29bb282212f3d89b5f1b4dc3b798d4", "2f081ee8fdf7cbf81af9aadea58142c0");
        // Registering the helper as the callback means opening the returned
        // SupportSQLiteOpenHelper drives create, migrate, validate and open through the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so version changes depend on migrations supplied in the
        // configuration.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // AppConfigDao needs no type converters, hence the empty list.
        hashMap.put(AppConfigDao.class, Collections.emptyList());
        return hashMap;
    }
}
