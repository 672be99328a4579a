/*
 * Creates, checks and empties an SQLite store with one table, placeCategoryFilters, whose rows
 * pair a NOT NULL TEXT id key with a NOT NULL TEXT json payload. createOpenHelper hands Room a
 * delegate at schema version 1 that creates, drops, validates and opens that table. onOpen keeps
 * the live database in mDatabase and starts the invalidation tracker, which
 * createInvalidationTracker sets to watch that one table. The DAO is built lazily once and shared
 * through placeCategoryFilterDao, and clearAllTables empties the table in a transaction before
 * checkpointing and compacting the file.
 */
package com.ixsatix.travel.storage.db.placeCategoryFilter;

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

import app.storage.dao.PlaceCategoryFilterDao;
import app.storage.dao.PlaceCategoryFilterDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaceCategoryFilterDatabase_Impl extends PlaceCategoryFilterDatabase {
    /**
     * Cached DAO; volatile so the unlocked null check in placeCategoryFilterDao sees an instance
     * fully published by another thread.
     */
    public volatile PlaceCategoryFilterDao placeCategoryFilterDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to the delegate is the schema version; the first hash is the one
        // createAllTables writes into room_master_table and Room compares on open to detect a
        // schema change, the second is an alternative hash Room also accepts.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `placeCategoryFilters` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table holds a single row under a fixed key, and INSERT OR REPLACE
                // keeps it at one row even if creation runs again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3959a966accdbc8f2f99f5d8f04f16c4')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `placeCategoryFilters`");
                // Callbacks hear of the destructive migration only after the table is gone; the
                // null check skips notification when no callback list exists.
                if (PlaceCategoryFilterDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = PlaceCategoryFilterDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PlaceCategoryFilterDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = PlaceCategoryFilterDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the tracker initialised before callbacks run, so a
                // callback that queries or registers an observer finds both ready.
                PlaceCategoryFilterDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                PlaceCategoryFilterDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (PlaceCategoryFilterDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = PlaceCategoryFilterDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before a migration step, even though this
                // schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                // The fourth argument is the primary key position: id is key column 1, while
                // json's 0 puts it outside the key; true marks the column NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("placeCategoryFilters", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "placeCategoryFilters");
                // Equality compares the columns, foreign keys and indices read from the live file,
                // so a difference such as json becoming nullable fails validation and reports both
                // shapes.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "placeCategoryFilters(com.ixsatix.travel.storage.model.StoredPlaceCategoryFilter).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "3959a966accdbc8f2f99f5d8f04f16c4", "bc41653363640ba104acbf8b6c0d3d9c")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only placeCategoryFilters is
        // watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "placeCategoryFilters");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block
        // on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `placeCategoryFilters`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when the DELETE throws, so the transaction is never left open; if
            // setTransactionSuccessful was not reached the delete is rolled back.
            super.endTransaction();
            // A full WAL checkpoint copies pending log pages into the main file so VACUUM can
            // shrink it; the cursor is closed at once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so compaction is skipped while an
            // enclosing transaction still holds this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase
    public final PlaceCategoryFilterDao placeCategoryFilterDao() {
        PlaceCategoryFilterDao dao;
        // Double-checked locking: the fast path avoids the lock once the DAO exists, and the
        // second check inside the lock stops two racing threads from each creating one.
        if (this.placeCategoryFilterDao != null) {
            return this.placeCategoryFilterDao;
        }
        synchronized (this) {
            if (this.placeCategoryFilterDao == null) {
                this.placeCategoryFilterDao = new PlaceCategoryFilterDao(this);
            }
            dao = this.placeCategoryFilterDao;
        }
        return dao;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A new empty list on each call declares no auto-migrations.
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // PlaceCategoryFilterDao2 maps to an empty list, so Room requires no type converters for
        // it.
        hashMap.put(PlaceCategoryFilterDao2.class, Collections.emptyList());
        return hashMap;
    }
}
