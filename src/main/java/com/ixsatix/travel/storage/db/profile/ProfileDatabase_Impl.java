/*
 * Creates, checks and empties an SQLite store with two tables, homeLocation and
 * homeLocationSuggestion, that share one shape: a NOT NULL json TEXT column and an
 * auto-incrementing INTEGER key named homeLocationId. createOpenHelper hands Room a delegate at
 * schema version 2 that creates, drops, validates and opens both tables. onOpen keeps the live
 * database in mDatabase and starts the invalidation tracker, which watches both tables. profileDao
 * builds one HomeLocationDao2 lazily and hands it out as a HomeLocationDao, and clearAllTables
 * empties both tables in one transaction, then checkpoints and compacts the file.
 */
package com.ixsatix.travel.storage.db.profile;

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

import app.storage.dao.HomeLocationDao;
import app.storage.dao.HomeLocationDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProfileDatabase_Impl extends ProfileDatabase {
    /**
     * Cached DAO; volatile so profileDao's unlocked read sees a fully constructed object written
     * under the lock by another thread.
     */
    public volatile HomeLocationDao2 homeLocationDao;

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 2 is the schema version Room compares against the file; the first hash matches the
        // one createAllTables stores in room_master_table, the second is an alternative Room also
        // accepts.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // AUTOINCREMENT makes SQLite never reuse an id, even after the highest row is
                // deleted: after deleting id 5 the next insert gets 6, and the DELETE in
                // clearAllTables does not reset this sequence.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `homeLocation` (`json` TEXT NOT NULL, `homeLocationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Same layout as homeLocation but a separate table with its own id sequence, so
                // ids in the two tables can coincide.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `homeLocationSuggestion` (`json` TEXT NOT NULL, `homeLocationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '179394647f1ae836a173f707ea25e669')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Both tables are dropped before callbacks hear of the destructive migration, so
                // callbacks see neither table.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `homeLocation`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `homeLocationSuggestion`");
                if (ProfileDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = ProfileDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ProfileDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = ProfileDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Storing the database and initialising the tracker first lets callbacks run
                // queries and register observers on a ready instance.
                ProfileDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ProfileDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ProfileDatabase_Impl.this.mCallbacks != null) {
                    Iterator iterator = ProfileDatabase_Impl.this.mCallbacks.iterator();
                    while (iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                // Primary key position 1 makes homeLocationId the only key column, json's 0 keeps
                // it outside the key, and true on both marks them NOT NULL.
                hashMap.put("homeLocationId", new TableInfo.Column("homeLocationId", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo = new TableInfo("homeLocation", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "homeLocation");
                // Tables are checked in order and the first mismatch returns at once, so the
                // message names only homeLocation even if homeLocationSuggestion also differs.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "homeLocation(com.ixsatix.travel.storage.model.StoredHomeLocation).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                hashMap2.put("homeLocationId", new TableInfo.Column("homeLocationId", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo2 = new TableInfo("homeLocationSuggestion", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "homeLocationSuggestion");
                // Success is reported only after both tables match their expected columns, foreign
                // keys and indices.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "homeLocationSuggestion(com.ixsatix.travel.storage.model.StoredHomeLocationSuggestion).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }
        }, "179394647f1ae836a173f707ea25e669", "6c144a1006c1412a1556295d3568638b")).build());
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Listing both tables lets observers of either be told when writes touch it; the empty
        // maps mean no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "homeLocation", "homeLocationSuggestion");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread, because two deletes, a checkpoint and VACUUM all block on
        // disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if either fails, neither table is emptied.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `homeLocation`");
            writableDatabase.execSQL("DELETE FROM `homeLocationSuggestion`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally closes it on failure too, rolling back when
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // A full checkpoint flushes the write-ahead log into the main file before VACUUM; the
            // returned cursor is closed straight away.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open on this connection.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.ixsatix.travel.storage.db.profile.ProfileDatabase
    public final HomeLocationDao profileDao() {
        HomeLocationDao2 dao;
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second, inside the lock, ensures a single instance when two threads race here.
        if (this.homeLocationDao != null) {
            return this.homeLocationDao;
        }
        synchronized (this) {
            if (this.homeLocationDao == null) {
                this.homeLocationDao = new HomeLocationDao2(this);
            }
            dao = this.homeLocationDao;
        }
        return dao;
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // A new empty list on each call declares no auto-migrations for this database.
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // HomeLocationDao maps to an empty list, so no type converters are required for it.
        hashMap.put(HomeLocationDao.class, Collections.emptyList());
        return hashMap;
    }
}
