/*
 * Backs a Room-managed SQLite table, minovo, whose rows are keyed by the pair timelineItemId and
 * id and carry a tripItemId, two integer day fields and a json text. An anonymous RoomOpenHelper
 * delegate at schema version 5 creates, validates and drops that table and forwards lifecycle
 * events to registered callbacks. actionableDao lazily builds one shared ActionableDaoImpl and
 * returns it as a MinovoDao. clearAllTables deletes every row, checkpoints the log and vacuums the
 * file.
 */
package com.ixsatix.travel.storage.db.minovo;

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

import app.storage.dao.ActionableDaoImpl;
import app.storage.dao.MinovoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ActionableDatabase_Impl extends ActionableDatabase {
    /**
     * Stays null until actionableDao first runs; volatile so the unlocked read in actionableDao
     * never observes a partly built DAO.
     */
    public volatile ActionableDaoImpl actionableDaoImpl;

    public ActionableDatabase_Impl() {
    }

    @Override // com.ixsatix.travel.storage.db.minovo.ActionableDatabase
    public MinovoDao actionableDao() {
        ActionableDaoImpl actionableDaoImpl;
        // Fast path without locking once the DAO exists; the repeated null check inside the
        // synchronized block ensures that two threads arriving together still end up with the same
        // single instance.
        if (this.actionableDaoImpl != null) {
            return this.actionableDaoImpl;
        }
        synchronized (this) {
            if (this.actionableDaoImpl == null) {
                this.actionableDaoImpl = new ActionableDaoImpl(this);
            }
            actionableDaoImpl = this.actionableDaoImpl;
        }
        return actionableDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allowed main-thread queries, since
        // the delete and VACUUM are blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside a Room transaction, endTransaction in the finally block commits the DELETE
            // only when setTransactionSuccessful ran; on failure the rows are rolled back and the
            // exception still propagates.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `minovo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Flushes the write-ahead log into the main database file so the VACUUM can reclaim
            // the freed pages; the returned cursor is closed immediately.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it runs only when no enclosing
            // transaction remains, such as when this call was nested in a caller's transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // Only `minovo` is observed, and the empty maps mean there are no shadow tables or
        // views. Observers of a table missing from this list are never notified.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "minovo");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 5 is compared with the version stored in the file; on a mismatch Room applies
        // the configured migrations or, if destructive migration is allowed, drops and recreates
        // the table.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase database) {
                // The composite key lets (t1, a) and (t1, b) coexist while a second (t1, a)
                // conflicts; key order is timelineItemId then id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `minovo` (`timelineItemId` TEXT NOT NULL, `id` TEXT NOT NULL, `tripItemId` TEXT NOT NULL, `dayId` INTEGER NOT NULL, `dayIndex` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`timelineItemId`, `id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that later opens compare with the expected hash given
                // to RoomOpenHelper; if they differ the open fails rather than using an unknown
                // schema.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2effc67920471790bec67a20dcb6313')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase database) {
                // Runs during destructive migration; listeners receive onDestructiveMigration only
                // after the table is dropped.
                database.execSQL("DROP TABLE IF EXISTS `minovo`");
                if (ActionableDatabase_Impl.this.mCallbacks != null) {
                    int size = ActionableDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ActionableDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase database) {
                if (ActionableDatabase_Impl.this.mCallbacks != null) {
                    int size = ActionableDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ActionableDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase database) {
                // Assigning mDatabase first makes the open connection visible to the invalidation
                // tracker and to callbacks invoked right after.
                ActionableDatabase_Impl.this.mDatabase = database;
                ActionableDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (ActionableDatabase_Impl.this.mCallbacks != null) {
                    int size = ActionableDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ActionableDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase database) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase database) {
                // Removes Room's full-text-search sync triggers ahead of migration statements.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase database) {
                HashMap hashMap = new HashMap(6);
                // The fourth argument is the primary-key position: timelineItemId is 1 and id is
                // 2, matching PRIMARY KEY(timelineItemId, id); swapping them, or a file whose key
                // lists id first, would fail validation.
                hashMap.put("timelineItemId", new TableInfo.Column("timelineItemId", "TEXT", true, 1, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
                hashMap.put("tripItemId", new TableInfo.Column("tripItemId", "TEXT", true, 0, null, 1));
                // dayId and dayIndex are not-null integers with no default, so inserts must supply
                // both.
                hashMap.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0, null, 1));
                hashMap.put("dayIndex", new TableInfo.Column("dayIndex", "INTEGER", true, 0, null, 1));
                hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableInfo = new TableInfo("minovo", hashMap, foreignKeys, hashSet);
                TableInfo read = TableInfo.read(database, "minovo");
                // Compares the expected table with what TableInfo.read finds in the file; any
                // mismatch yields a failed result carrying both descriptions, and RoomOpenHelper
                // turns that into an exception on open.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "minovo(com.ixsatix.travel.storage.model.StoredActionable).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a2effc67920471790bec67a20dcb6313", "6d2548d9d9aef190cc7de50b3304e443");
        // The file name comes from the database configuration, and the helper acts as callback, so
        // every open passes through the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so upgrades to version 5 rely on migrations from the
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
        // MinovoDao requires no type converters, so it maps to an empty list.
        hashMap.put(MinovoDao.class, Collections.emptyList());
        return hashMap;
    }
}
