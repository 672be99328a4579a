/*
 * Sets up and opens the SQLite database behind RecentLocationSearchesDataBase, which holds one
 * table, recentlocationsearches, keyed by an integer locationTypeId with a required JSON text
 * column. createOpenHelper wraps a Room delegate that creates, drops, opens and checks that table
 * inside the platform open helper. onOpen records the open database and starts change tracking
 * before registered callbacks run, so Room must open the database before anything queries it.
 * createInvalidationTracker watches only this one table, clearAllTables empties it and compacts
 * the file, and recentLocationSearchesDao lazily builds a single DAO shared by all callers.
 */
package com.ixsatix.travel.storage.db.recentLocationSearches;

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

import app.storage.dao.RecentLocationSearchDao;
import app.storage.dao.RecentLocationSearchesDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentLocationSearchesDataBase_Impl extends RecentLocationSearchesDataBase {
    /**
     * Volatile, so a thread that reads the DAO without taking the lock still sees an instance that
     * another thread fully built under the lock.
     */
    public volatile RecentLocationSearchesDaoImpl _recentLocationSearchesDaoImpl;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Schema version 1 is passed to the delegate. The two strings after the delegate are
        // identity hashes that RoomOpenHelper compares with the one stored in room_master_table,
        // so they must change together with the CREATE statement and the hash inserted below.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // locationTypeId is the primary key, so there is at most one row per location
                // type. A second plain insert for the same type fails unless it replaces the
                // existing row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recentlocationsearches` (`locationTypeId` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`locationTypeId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds this schema's identity hash. INSERT OR REPLACE keeps exactly one
                // such row even when the table already exists.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97c57771071452046ad4eb4b4ad57cb8')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Runs on destructive migration: the table is dropped, and then each registered
                // callback is told about it.
                _db.execSQL("DROP TABLE IF EXISTS `recentlocationsearches`");
                if (RecentLocationSearchesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RecentLocationSearchesDataBase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (RecentLocationSearchesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RecentLocationSearchesDataBase_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // Order matters here: the database is recorded first, then the invalidation
                // tracker sets up on it, and only then are callbacks notified.
                RecentLocationSearchesDataBase_Impl.this.mDatabase = _db;
                RecentLocationSearchesDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (RecentLocationSearchesDataBase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : RecentLocationSearchesDataBase_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before migrating; this schema
                // declares no such tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRecentlocationsearches = new HashMap<>(2);
                // Each Column gives a name, SQL type, not-null flag, primary-key position, default
                // value and source flag. locationTypeId is position 1 of the key; json is 0,
                // meaning it is not part of the key.
                _columnsRecentlocationsearches.put("locationTypeId", new TableInfo.Column("locationTypeId", "INTEGER", true, 1, null, 1));
                _columnsRecentlocationsearches.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRecentlocationsearches = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesRecentlocationsearches = new HashSet<>(0);
                TableInfo _infoRecentlocationsearches = new TableInfo("recentlocationsearches", _columnsRecentlocationsearches, _foreignKeysRecentlocationsearches, _indicesRecentlocationsearches);
                // Reads the real table from the file. Any difference in columns, types,
                // nullability, key order, foreign keys or indices fails validation, and the
                // message carries both descriptions.
                TableInfo _existingRecentlocationsearches = TableInfo.read(_db, "recentlocationsearches");
                if (!_infoRecentlocationsearches.equals(_existingRecentlocationsearches)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentlocationsearches(com.ixsatix.travel.storage.model.StoredRecentLocationSearch).\n Expected:\n" + _infoRecentlocationsearches + "\n Found:\n" + _existingRecentlocationsearches);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "97c57771071452046ad4eb4b4ad57cb8", "c97818f0eb471539f1ae2f7d0e87064b");
        // Only the name and callback come from this class; the configuration's factory picks the
        // SQLite implementation. A null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // No shadow tables or views map onto the table, so observers are notified only when
        // recentlocationsearches itself changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"recentlocationsearches"});
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete
        // and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recentlocationsearches`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends whether or not the delete succeeded. A full WAL checkpoint then
            // moves the changes into the main file. VACUUM runs only when no outer transaction is
            // still open, because SQLite rejects VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps each DAO class to the type converters it needs; RecentLocationSearchDao needs none,
        // so its list is empty.
        _typeConvertersMap.put(RecentLocationSearchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so this set and the list below are both empty.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public final RecentLocationSearchDao recentLocationSearchesDao() {
        // Double-checked locking. For example, if two threads make the first call at once, both
        // see null here. One takes the lock and builds the DAO; the other then finds it set and
        // returns the same instance.
        if (this._recentLocationSearchesDaoImpl != null) {
            return this._recentLocationSearchesDaoImpl;
        }
        synchronized (this) {
            if (this._recentLocationSearchesDaoImpl == null) {
                this._recentLocationSearchesDaoImpl = new RecentLocationSearchesDaoImpl(this);
            }
            return this._recentLocationSearchesDaoImpl;
        }
    }
}
