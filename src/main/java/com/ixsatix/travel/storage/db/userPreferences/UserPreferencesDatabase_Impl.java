/*
 * Backs a Room database at schema version 3 holding one `userPreferences` table, keyed by a text
 * `id`, with currency, unit, office country, cuisine, dietary and calendar-account columns.
 * RoomOpenHelper drives OpenHelperDelegate through creation, schema validation, destructive drops
 * and opening, and onOpen stores the database and starts the invalidation tracker before user
 * callbacks see it. userPreferencesDao returns a single DAO built on first request under the
 * instance lock. clearAllTables deletes every row in one transaction, then checkpoints the log and
 * vacuums when no outer transaction remains.
 */
package com.ixsatix.travel.storage.db.userPreferences;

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

import app.storage.dao.UserPreferencesDao;
import app.storage.dao.UserPreferencesDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserPreferencesDatabase_Impl extends UserPreferencesDatabase {
    /**
     * Volatile because userPreferencesDao reads it without holding the lock.
     */
    public volatile UserPreferencesDaoImpl userPreferencesDao;

    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * Carries the schema version; createOpenHelper passes 3.
         */
        public OpenHelperDelegate(int i) {
            super(i);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Only currencyCode, officeCountryIso2Code and officeCountryName may be null; the
            // list-like columns such as cuisines are stored as NOT NULL text.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `userPreferences` (`id` TEXT NOT NULL, `currencyCode` TEXT, `temperatureUnit` TEXT NOT NULL, `distanceUnit` TEXT NOT NULL, `officeCountryIso2Code` TEXT, `officeCountryName` TEXT, `cuisines` TEXT NOT NULL, `dietaryPreferences` TEXT NOT NULL, `calendarAccounts` TEXT NOT NULL, PRIMARY KEY(`id`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The stored hash must equal the identity hash given to RoomOpenHelper in
            // createOpenHelper, otherwise Room rejects the file on open.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb21ce7cf19a1ecbb23cb6a99e73b1f8')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `userPreferences`");
            // Skipped when no callbacks were registered, since the list can be null.
            List<? extends RoomDatabase.Callback> list = UserPreferencesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (RoomDatabase.Callback callback : list) {
                    // Each callback learns that the table was dropped and its stored preferences
                    // are gone.
                    callback.onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            List<? extends RoomDatabase.Callback> list = UserPreferencesDatabase_Impl.this.mCallbacks;
            if (list != null) {
                for (RoomDatabase.Callback callback : list) {
                    callback.onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Set before tracker initialisation and callbacks so both work against this open
            // database.
            UserPreferencesDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            UserPreferencesDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List<? extends RoomDatabase.Callback> list = UserPreferencesDatabase_Impl.this.mCallbacks;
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
            // Clears Room's FTS sync triggers before migration steps alter tables.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Nine entries, one per column created in createAllTables; a column added there must
            // be added here too or validation fails.
            HashMap hashMap = new HashMap(9);
            // The fourth argument 1 marks id as the first and only primary-key column; other
            // columns pass 0.
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            // The third argument false matches the nullable currencyCode column; making it NOT
            // NULL in one place but not the other would break validation.
            hashMap.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, 1));
            hashMap.put("temperatureUnit", new TableInfo.Column("temperatureUnit", "TEXT", true, 0, null, 1));
            hashMap.put("distanceUnit", new TableInfo.Column("distanceUnit", "TEXT", true, 0, null, 1));
            hashMap.put("officeCountryIso2Code", new TableInfo.Column("officeCountryIso2Code", "TEXT", false, 0, null, 1));
            hashMap.put("officeCountryName", new TableInfo.Column("officeCountryName", "TEXT", false, 0, null, 1));
            hashMap.put("cuisines", new TableInfo.Column("cuisines", "TEXT", true, 0, null, 1));
            hashMap.put("dietaryPreferences", new TableInfo.Column("dietaryPreferences", "TEXT", true, 0, null, 1));
            hashMap.put("calendarAccounts", new TableInfo.Column("calendarAccounts", "TEXT", true, 0, null, 1));
            HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
            TableInfo tableInfo = new TableInfo("userPreferences", hashMap, foreignKeys, new HashSet(0));
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "userPreferences");
            // Equality covers columns, foreign keys and indices; any difference yields a failed
            // result naming expected and found schemas.
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "userPreferences(com.ixsatix.travel.storage.model.StoredUserPreferences).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    @Override // com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase
    public final UserPreferencesDao userPreferencesDao() {
        UserPreferencesDaoImpl userPreferencesDaoImpl;
        // Returns without locking once the DAO has been built.
        if (this.userPreferencesDao != null) {
            return this.userPreferencesDao;
        }
        synchronized (this) {
            // Rechecked under the lock so racing threads cannot each create a DAO.
            if (this.userPreferencesDao == null) {
                this.userPreferencesDao = new UserPreferencesDaoImpl(this);
            }
            userPreferencesDaoImpl = this.userPreferencesDao;
        }
        return userPreferencesDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Rejects calls from the main thread, as deleting and vacuuming block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `userPreferences`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint after the transaction ends moves logged pages into the main file
            // so VACUUM can shrink it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // An outer caller transaction keeps this true after the nested end, and SQLite does
            // not allow VACUUM inside a transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Empty maps mean no shadow tables or views, so only `userPreferences` is observed for
        // changes.
        return new InvalidationTracker(this, hashMap, hashMap2, "userPreferences");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // Schema version 3, then the identity hash and the legacy hash that RoomOpenHelper also
        // accepts when checking the master table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(3), "fb21ce7cf19a1ecbb23cb6a99e73b1f8", "d0ed4157abb3797796f8702402c963a2");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The factory in the configuration decides the concrete helper, and a null database name
        // yields an in-memory store.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations exist, so moving to version 3 relies on migrations or fallback
        // configured outside this class.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration specs are needed.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Records that the DAO needs no type converters.
        hashMap.put(UserPreferencesDao.class, Collections.emptyList());
        return hashMap;
    }
}
