/*
 * Stores a set of showcase entries in one SQLite table whose only column, melroRenType, is also
 * its primary key. createOpenHelper builds a helper whose delegate creates, drops, validates and
 * opens this version 1 schema. An invalidation tracker on the showcases table lets observers react
 * to writes. getMelroRenDao lazily builds one ShowcaseDaoImpl over this database and shares it,
 * and clearAllTables deletes every row and then compacts the file.
 */
package com.ixsatix.travel.storage.db.melroRen;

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

import app.storage.dao.ShowcaseDao;
import app.storage.dao.ShowcaseDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MelroRenDatabase_Impl extends MelroRenDatabase {
    /**
     * Volatile so the double-checked read in getMelroRenDao never sees a partly built DAO.
     */
    public volatile ShowcaseDaoImpl melroRenDao;

    @Override
    public final void clearAllTables() {
        // Must run off the main thread, unless main-thread queries were allowed, since everything
        // below does blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through the database's own transaction methods means a DELETE failure skips
            // setTransactionSuccessful, so endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `showcases`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint moves write-ahead-log pages into the main file first, so VACUUM
            // can reclaim the freed space; the returned cursor is closed immediately.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so if the caller had one open the rows
            // go but the file keeps its size.
            if (!_db.inTransaction()) {
              _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the showcases table is observed; with no views or FTS tables the two maps stay
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "showcases");
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 1 with no migrations given here; the two hash strings are what the helper
        // compares with room_master_table on opening an existing file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `showcases` (`melroRenType` TEXT NOT NULL, PRIMARY KEY(`melroRenType`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same hash as the first string passed to RoomOpenHelper, so the next
                // open of this file passes the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '695f50cd52f1c647289ba35565aec1a8')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // Used on destructive migration; the table is dropped before
                // onDestructiveMigration listeners run, so they see the empty schema.
                _db.execSQL("DROP TABLE IF EXISTS `showcases`");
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
                // The database handle and tracker are set before callbacks fire, so an onOpen
                // listener can already query and observe.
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
                // Runs before any migration step to clear full-text-search sync triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsShowcases = new HashMap<String, TableInfo.Column>(1);
                // true marks NOT NULL and 1 makes melroRenType the first and only primary-key
                // column.
                _columnsShowcases.put("melroRenType", new TableInfo.Column("melroRenType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShowcases = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShowcases = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShowcases = new TableInfo("showcases", _columnsShowcases, _foreignKeysShowcases, _indicesShowcases);
                // The table as it exists in the file; a differing type, nullability or key
                // position makes equals fail.
                final TableInfo _existingShowcases = TableInfo.read(_db, "showcases");
                if (! _infoShowcases.equals(_existingShowcases)) {
                    // A false result carries both layouts so the mismatch can be seen in the
                    // message.
                    return new RoomOpenHelper.ValidationResult(false, "showcases(com.ixsatix.travel.storage.model.StoredMelroRenModel).\n Expected:\n" + _infoShowcases + "\n Found:\n" + _existingShowcases);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "695f50cd52f1c647289ba35565aec1a8", "8f65f196d5ae8f98ac5b043eb1948557");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(
                config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map is not consulted.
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
        // ShowcaseDao is listed with no required type converters.
        _typeConvertersMap.put(ShowcaseDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ShowcaseDao getMelroRenDao() {
        // Lock-free once set; the inner null check under the lock keeps concurrent first callers
        // from each creating a DAO.
        if (melroRenDao != null) {
            return melroRenDao;
        } else {
            synchronized(this) {
                if(melroRenDao == null) {
                    melroRenDao = new ShowcaseDaoImpl(this);
                }
                return melroRenDao;
            }
        }
    }
}
