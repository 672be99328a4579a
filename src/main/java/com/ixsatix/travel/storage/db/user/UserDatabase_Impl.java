/*
 * Backs a Room database holding one `user` table whose rows are keyed by an integer `version` and
 * carry a `last_updated` integer and a JSON text body. RoomOpenHelper calls into
 * OpenHelperDelegate: it creates the tables on a fresh file, checks the live schema against the
 * expected one, drops the table on a destructive migration, and on open publishes the database and
 * starts change tracking. userDao hands out one lazily built DAO shared by all threads, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.ixsatix.travel.storage.db.user;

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

import app.storage.dao.UserDao;
import app.storage.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Volatile so a thread reading it outside the lock in userDao sees a fully built DAO, not a
     * partly published one.
     */
    public volatile UserDaoImpl userDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * The int is the schema version handed to RoomOpenHelper.Delegate; createOpenHelper passes
         * 1.
         */
        public OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user` (`version` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`version`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 stores the identity hash that RoomOpenHelper compares on open, so it must
            // match the first hash passed in createOpenHelper or opening fails.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ff5a1920842934d40584cb84e74dd1b')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
            // The callback list may be null when none were registered, hence the guard before each
            // loop.
            List<? extends RoomDatabase.Callback> list = UserDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (RoomDatabase.Callback callback : list) {
                    callback.onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            List<? extends RoomDatabase.Callback> list = UserDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (RoomDatabase.Callback callback : list) {
                    callback.onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The database is stored and the invalidation tracker set up before callbacks run, so
            // a callback's onOpen already sees a usable database.
            UserDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            UserDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List<? extends RoomDatabase.Callback> list = UserDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (RoomDatabase.Callback callback : list) {
                    callback.onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Removes Room's FTS sync triggers before a migration so that changed tables are not
            // left with stale triggers.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            HashMap hashMap = new HashMap(3);
            // Arguments are name, SQL type, not-null flag and primary-key position; version is 1,
            // the only key column, and the other columns use 0.
            hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, 1));
            hashMap.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
            hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
            TableInfo tableInfo = new TableInfo("user", hashMap, foreignKeys, new HashSet(0));
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "user");
            // TableInfo equality compares columns, foreign keys and indices, so for example a
            // nullable `json` column found on disk fails validation and the message shows both
            // shapes.
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "user(com.ixsatix.travel.storage.model.StoredUser).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    @Override // com.ixsatix.travel.storage.db.user.UserDatabase
    public final UserDao userDao() {
        UserDaoImpl userDaoImpl;
        // Fast path with no locking once the DAO exists.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads that both saw null build only one DAO.
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl(this);
            }
            userDaoImpl = this.userDao;
        }
        return userDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so pages in the write-ahead log are moved into the main
            // file before compaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // Still true if the caller had an outer transaction, since the nested end above does
            // not close it; SQLite refuses VACUUM inside a transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views; only `user` is watched.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "user");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Version 1, then the current identity hash and the legacy hash Room also accepts in the
        // master table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(1), "5ff5a1920842934d40584cb84e74dd1b", "c7db6802b7632d4c6388c7208fb02154");
        // A null name from the configuration gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so upgrades depend on migrations supplied elsewhere or
        // on destructive fallback.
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
        // The DAO needs no type converters.
        hashMap.put(UserDao.class, Collections.emptyList());
        return hashMap;
    }
}
