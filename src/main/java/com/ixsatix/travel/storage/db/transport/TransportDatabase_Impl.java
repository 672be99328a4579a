/*
 * Implements the Room database for a single `preferences` table holding one JSON text value per
 * region. createOpenHelper hands an OpenHelperDelegate to RoomOpenHelper, which calls it to
 * create, drop, validate and open the schema. onOpen records the connection in mDatabase and
 * starts invalidation tracking before notifying user callbacks. transportDao lazily creates one
 * PreferencesDao2 per database instance under a lock. clearAllTables empties the table in a
 * transaction, then checkpoints the log and vacuums the file.
 */
package com.ixsatix.travel.storage.db.transport;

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

import app.storage.dao.PreferencesDao;
import app.storage.dao.PreferencesDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TransportDatabase_Impl extends TransportDatabase {
    /**
     * Null until transportDao first runs; volatile so a thread taking the unlocked fast path sees
     * an instance fully built by another thread.
     */
    public volatile PreferencesDao2 _transportDao;

    /**
     * Gets Room's lifecycle events for the file; the constructor argument is the schema version
     * this code expects.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // region alone is the primary key, so the table holds at most one row per region, and
            // inserting an existing region conflicts.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`region` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`region`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The fixed id keeps room_master_table at one row; INSERT OR REPLACE overwrites the
            // stored identity hash on every run.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3676afe3b98dfa4a040ceecd08264cf8')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Drops only the preferences table and then notifies each registered callback through
            // onDestructiveMigration; the null check covers an absent callback list.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `preferences`");
            List list = TransportDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = TransportDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Passes creation of a new database file on to registered callbacks, if any.
            List list = TransportDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = TransportDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The connection must be stored and invalidation tracking installed on it before user
            // onOpen callbacks run, so those callbacks can already query and have their writes
            // observed.
            TransportDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            TransportDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List list = TransportDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = TransportDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Removes any full-text-search sync triggers before migrations run.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected shape: both columns are TEXT and NOT NULL; the fourth argument is the
            // primary-key position, so region is 1 and json is 0, meaning not in the key; no
            // foreign keys or indices.
            HashMap hashMap = new HashMap(2);
            hashMap.put("region", new TableInfo.Column("region", "TEXT", true, 1, null, 1));
            hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
            TableInfo tableInfo = new TableInfo("preferences", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet(0));
            // Compares with the table read from the file; for example, an extra column or a
            // nullable region makes the shapes unequal, and the result reports both.
            TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "preferences");
            if (tableInfo.equals(tableInfo2)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "preferences(com.ixsatix.travel.storage.model.StoredTransportPreference).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
    }

    @Override // com.ixsatix.travel.storage.db.transport.TransportDatabase
    public final PreferencesDao transportDao() {
        PreferencesDao2 preferencesDao2;
        // Double-checked locking: cached instances return without locking; on a miss, the
        // synchronized block re-checks the field so concurrent first calls create only one
        // PreferencesDao2.
        if (this._transportDao != null) {
            return this._transportDao;
        }
        synchronized (this) {
            if (this._transportDao == null) {
                this._transportDao = new PreferencesDao2(this);
            }
            preferencesDao2 = this._transportDao;
        }
        return preferencesDao2;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed, because the steps
        // below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `preferences`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // In finally so it runs even if the delete throws; a FULL checkpoint copies
            // write-ahead-log pages into the main file, and the returned cursor is closed
            // immediately.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction remains
            // open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Only preferences is observed, with no shadow tables or views, so queries on it are
        // invalidated when its rows change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "preferences");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The first string must match the hash written in createAllTables, since RoomOpenHelper
        // checks the file's stored hash against these when opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(2), "3676afe3b98dfa4a040ceecd08264cf8", "899e54cb5acd7ae090d4d81365519702");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // Sets RoomOpenHelper as callback under the configured name, so the delegate receives the
        // file's create, upgrade and open events.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Declares no automatic migrations, leaving version changes to what the database
        // configuration provides.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // PreferencesDao needs no type converters; Room checks this map against the converters
        // supplied when the database is initialised.
        hashMap.put(PreferencesDao.class, Collections.emptyList());
        return hashMap;
    }
}
