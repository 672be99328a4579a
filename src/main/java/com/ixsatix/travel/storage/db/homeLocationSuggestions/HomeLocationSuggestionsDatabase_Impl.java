/*
 * Keeps home location suggestions in a single SQLite table, each row holding a JSON text and an
 * auto-assigned integer id. createOpenHelper builds a helper whose delegate creates, drops,
 * validates and opens the version 1 schema. The invalidation tracker watches the
 * homeLocationSuggestion table so observers learn of writes. The DAO is built lazily once and then
 * shared, and clearAllTables empties the table and compacts the file.
 */
package com.ixsatix.travel.storage.db.homeLocationSuggestions;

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

import app.storage.dao.HomeLocationSuggestionDao;
import app.storage.dao.HomeLocationSuggestionsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeLocationSuggestionsDatabase_Impl extends HomeLocationSuggestionsDatabase {
    /**
     * Null until the first getHomeLocationSuggestionDao call; volatile so the unlocked read there
     * sees either null or a fully built DAO.
     */
    public volatile HomeLocationSuggestionsDaoImpl homeLocationSuggestionDao;

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, unless main-thread queries were allowed, because the
        // delete, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `homeLocationSuggestion`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged pages into the main file so the
            // VACUUM can shrink it; the cursor is closed at once because only the side effect
            // matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this ran nested in a caller's
            // transaction the rows are deleted but the file is not compacted.
            if (!_db.inTransaction()) {
              _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only the named
        // table is watched.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homeLocationSuggestion");
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version is 1; the two strings after the delegate are identity hashes the helper
        // checks against room_master_table when it opens an existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps ids rising and never hands out the id of a deleted row
                // again, even after clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `homeLocationSuggestion` (`json` TEXT NOT NULL, `homeLocationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same hash as the first string given to RoomOpenHelper, so a later
                // open passes the identity check; INSERT OR REPLACE keeps a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57a04ed9324634e97264ba5d0884b239')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Runs on destructive migration; listeners are told only after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `homeLocationSuggestion`");
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set up before user callbacks run, so
                // a callback that queries or observes finds them ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // In each Column, true means NOT NULL and the number is the primary-key position:
                // 1 makes homeLocationId the sole key column, 0 leaves json out of the key.
                final HashMap<String, TableInfo.Column> _columnsHomeLocationSuggestion = new HashMap<String, TableInfo.Column>(2);
                _columnsHomeLocationSuggestion.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHomeLocationSuggestion.put("homeLocationId", new TableInfo.Column("homeLocationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHomeLocationSuggestion = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHomeLocationSuggestion = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHomeLocationSuggestion = new TableInfo("homeLocationSuggestion", _columnsHomeLocationSuggestion, _foreignKeysHomeLocationSuggestion, _indicesHomeLocationSuggestion);
                // Any difference in column names, types, nullability, key positions, foreign keys
                // or indices makes the two TableInfo values unequal.
                final TableInfo _existingHomeLocationSuggestion = TableInfo.read(_db, "homeLocationSuggestion");
                if (! _infoHomeLocationSuggestion.equals(_existingHomeLocationSuggestion)) {
                    return new RoomOpenHelper.ValidationResult(false, "homeLocationSuggestion(com.ixsatix.travel.storage.model.StoredHomeLocationSuggestion).\n Expected:\n" + _infoHomeLocationSuggestion + "\n Found:\n" + _existingHomeLocationSuggestion);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "57a04ed9324634e97264ba5d0884b239", "0b3dd92d3bfa2ea4555d41dccf860499");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(
                config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(HomeLocationSuggestionDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HomeLocationSuggestionDao getHomeLocationSuggestionDao() {
        // Once the DAO exists it is returned without locking; the second null check inside the
        // lock stops two threads that both saw null from each building one.
        if (homeLocationSuggestionDao != null) {
            return homeLocationSuggestionDao;
        } else {
            synchronized(this) {
                if(homeLocationSuggestionDao == null) {
                    homeLocationSuggestionDao = new HomeLocationSuggestionsDaoImpl(this);
                }
                return homeLocationSuggestionDao;
            }
        }
    }
}
