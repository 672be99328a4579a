/*
 * Backs a Room database holding one `place` table keyed by a text placeId, with required
 * description and title, and an optional subtitle and frequency count. RoomOpenHelper drives the
 * inner delegate. The delegate creates or drops the table and compares the live schema with the
 * expected columns. On open it attaches the SQLite handle and starts change tracking before the
 * registered callbacks run. The outer class lazily builds one shared DAO, can empty and compact
 * the table, and supplies the open helper, the invalidation tracker and empty migration and
 * converter settings to RoomDatabase.
 */
package com.ixsatix.travel.storage.db.place;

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

import app.storage.dao.PlaceDao;
import app.storage.dao.PlaceDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaceDatabase_Impl extends PlaceDatabase {

    /**
     * Volatile so the unlocked read in frequentPlaceDao sees either null or a fully built DAO,
     * never a partly constructed one.
     */
    public volatile PlaceDao2 placeDao;

    /**
     * Handles schema events for RoomOpenHelper; createOpenHelper builds it with schema version 2,
     * which is compared with the version stored in the file.
     */
    public class PlaceOpenHelperDelegate extends RoomOpenHelper.Delegate {
        public PlaceOpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // subTitle and frequency are the only nullable columns; frequency is an INTEGER that
            // may be absent, and onValidateSchema expects exactly these flags.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `place` (`placeId` TEXT NOT NULL, `description` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `frequency` INTEGER, PRIMARY KEY(`placeId`))");
            // One row with id 42 records this schema's identity hash; INSERT OR REPLACE overwrites
            // it rather than adding a second row, and createOpenHelper passes the same hash to
            // RoomOpenHelper for checking on later opens.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2c0429437a4aba3cccd882e3de72241')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Drops only the place table, leaving room_master_table, then notifies every
            // registered callback of the destructive migration.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `place`");
            // mCallbacks may be null when no callbacks were added, so the loop is guarded here and
            // in the other hooks.
            List callbacks = PlaceDatabase_Impl.getDropCallbacks(PlaceDatabase_Impl.this);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Called after the tables are first created, so callbacks can seed or inspect an empty
            // table.
            List callbacks = PlaceDatabase_Impl.getCreateCallbacks(PlaceDatabase_Impl.this);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Attaching first means the invalidation tracker and the open callbacks both see the
            // live handle.
            PlaceDatabase_Impl.attachDatabase(PlaceDatabase_Impl.this, supportSQLiteDatabase);
            PlaceDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List callbacks = PlaceDatabase_Impl.getOpenCallbacks(PlaceDatabase_Impl.this);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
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
            // Removes full-text-search sync triggers ahead of any migration.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected layout keyed by column name: SQL type, not-null flag and primary-key
            // position, with 1 for the first key column and 0 for non-key columns. For example,
            // placeId is TEXT, not null, position 1, while frequency is INTEGER, nullable,
            // position 0.
            HashMap hashMap = new HashMap(5);
            hashMap.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, 1));
            hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
            hashMap.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, 1));
            // No foreign keys or indices are declared, so both expected sets stay empty.
            HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
            HashSet hashSet = new HashSet(0);
            TableInfo tableInfo = new TableInfo("place", hashMap, foreignKeys, hashSet);
            // Builds the actual layout of the place table from the opened database for comparison.
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "place");
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // The failure text names the entity class and shows the expected and found layouts so
            // a schema drift can be spotted.
            return new RoomOpenHelper.ValidationResult(false, "place(com.ixsatix.travel.storage.model.StoredFrequentPlace).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    /**
     * All three callback getters return the same mCallbacks list; only the calling hook differs.
     */
    public static List getCreateCallbacks(PlaceDatabase_Impl placeDatabase_Impl) {
        return placeDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(PlaceDatabase_Impl placeDatabase_Impl) {
        return placeDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(PlaceDatabase_Impl placeDatabase_Impl) {
        return placeDatabase_Impl.mCallbacks;
    }

    /**
     * Sets RoomDatabase's mDatabase to the handle just opened; onOpen calls this before anything
     * else.
     */
    public static void attachDatabase(PlaceDatabase_Impl placeDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        placeDatabase_Impl.mDatabase = supportSQLiteDatabase;
    }

    // Lazily creates the DAO using double-checked locking.
    @Override // com.ixsatix.travel.storage.db.place.PlaceDatabase
    public final PlaceDao frequentPlaceDao() {
        PlaceDao2 placeDaoImpl;
        // Returns without locking once the DAO exists; the second null check under the lock keeps
        // concurrent first calls from creating two instances.
        if (this.placeDao != null) {
            return this.placeDao;
        }
        synchronized (this) {
            if (this.placeDao == null) {
                this.placeDao = new PlaceDao2(this);
            }
            placeDaoImpl = this.placeDao;
        }
        return placeDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // The wipe performs blocking disk work, so a call from the main thread is rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Wrapping the delete in a transaction makes it all-or-nothing.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `place`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the checkpoint and VACUUM because SQLite cannot
            // VACUUM inside a transaction; if an enclosing transaction is still open, the VACUUM
            // step is skipped.
            super.endTransaction();
            // Forcing a full WAL checkpoint writes pending log pages into the database file before
            // compaction; the returned cursor is closed unread.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, the tracker watches only the place table itself.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "place");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The first hash has to match the value createAllTables stores in room_master_table,
        // otherwise RoomOpenHelper sees the stored schema as different.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new PlaceOpenHelperDelegate(2), "a2c0429437a4aba3cccd882e3de72241", "929899ddf88b5ad6f36d0e09cdb2ee44");
        // The configuration wires the file name and the RoomOpenHelper callback into the platform
        // helper that the configured factory creates.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations exist, so a new empty list is returned.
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
        // The DAO needs no type converters, shown by mapping it to an empty list.
        hashMap.put(PlaceDao.class, Collections.emptyList());
        return hashMap;
    }
}
