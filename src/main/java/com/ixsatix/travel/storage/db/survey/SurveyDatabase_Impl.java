/*
 * Implements the Room database for a single `survey` table, keyed by the pair surveyId and
 * tripItemId, whose rows each hold one JSON text column. createOpenHelper wraps an
 * OpenHelperDelegate in a RoomOpenHelper. Room then calls the delegate to create, drop, validate
 * and open the schema. onOpen stores the live connection in mDatabase and starts invalidation
 * tracking before user callbacks run. surveyDao lazily builds one SurveyDaoImpl per database
 * instance under a lock. clearAllTables deletes every row in one transaction, then checkpoints the
 * write-ahead log and vacuums the file.
 */
package com.ixsatix.travel.storage.db.survey;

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

import app.storage.dao.SurveyDao;
import app.storage.dao.SurveyDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SurveyDatabase_Impl extends SurveyDatabase {
    /**
     * Null until surveyDao first runs; volatile so the unlocked read in surveyDao sees an instance
     * fully built by another thread.
     */
    public volatile SurveyDaoImpl _surveyDao;

    /**
     * Receives Room's lifecycle events for the SQLite file; the version passed in is the schema
     * version this code expects the file to have.
     */
    public class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        public OpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The composite primary key allows a survey once per trip item: inserting a second row
            // with the same surveyId and tripItemId pair conflicts instead of adding a row.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`surveyId` TEXT NOT NULL, `tripItemId` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`surveyId`, `tripItemId`))");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // room_master_table keeps the schema identity hash in a single row; the fixed id makes
            // INSERT OR REPLACE overwrite that row, so running creation again never leaves two
            // hashes.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0eccd4828b26b145823b560d607905bb')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Only the survey table is dropped, and then every registered callback is notified
            // through onDestructiveMigration; mCallbacks is null when none were registered, hence
            // the check.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `survey`");
            List list = SurveyDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = SurveyDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Forwards creation of a new database file to each registered callback, if any.
            List list = SurveyDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = SurveyDatabase_Impl.this.mCallbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // mDatabase is set before internalInitInvalidationTracker installs tracking on this
            // same connection, and both happen before user onOpen callbacks, so those callbacks
            // can already query and have their changes observed.
            SurveyDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
            SurveyDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List list = SurveyDatabase_Impl.this.mCallbacks;
            if (list != null) {
                Iterator it = SurveyDatabase_Impl.this.mCallbacks.iterator();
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
            // Clears any full-text-search sync triggers before migrations run.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Builds the expected table shape: every column is TEXT and NOT NULL, and the fourth
            // argument is the column's primary-key position, so surveyId is 1, tripItemId is 2 and
            // json is 0, meaning not part of the key; no foreign keys or indices are expected.
            HashMap hashMap = new HashMap(3);
            hashMap.put("surveyId", new TableInfo.Column("surveyId", "TEXT", true, 1, null, 1));
            hashMap.put("tripItemId", new TableInfo.Column("tripItemId", "TEXT", true, 2, null, 1));
            hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
            TableInfo tableInfo = new TableInfo("survey", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet(0));
            // Reads the table actually in the file; any difference, such as json allowing NULL or
            // the key columns in swapped order, fails validation with a message listing both
            // shapes.
            TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "survey");
            if (tableInfo.equals(tableInfo2)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "survey(com.ixsatix.travel.storage.model.StoredSurvey).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
        }
    }

    @Override // com.ixsatix.travel.storage.db.survey.SurveyDatabase
    public final SurveyDao surveyDao() {
        SurveyDaoImpl surveyDaoImpl;
        // Double-checked locking: the fast path returns the cached DAO without locking; on a miss,
        // the lock lets concurrent first calls build only one SurveyDaoImpl, and the field is
        // checked again inside because another thread may have set it while this one waited.
        if (this._surveyDao != null) {
            return this._surveyDao;
        }
        synchronized (this) {
            if (this._surveyDao == null) {
                this._surveyDao = new SurveyDaoImpl(this);
            }
            surveyDaoImpl = this._surveyDao;
        }
        return surveyDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws on the main thread unless the database permits main-thread queries, since the
        // delete, checkpoint and VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `survey`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when the delete fails; a FULL checkpoint moves
            // write-ahead-log pages into the main file, and the cursor is closed at once because
            // only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks only the survey table, with no shadow tables or views, so observers are notified
        // when survey rows change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "survey");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The first string must equal the hash inserted in createAllTables, because RoomOpenHelper
        // compares the hash stored in the file with these when opening.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(2), "0eccd4828b26b145823b560d607905bb", "b5774f289d729ccd5782d0f6cd5dd5ab");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        // Uses the configured file name and sets RoomOpenHelper as callback, which routes create,
        // upgrade and open events to the delegate above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so moving between schema versions is left to what
        // the database configuration provides.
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
        // Declares that SurveyDao requires no type converters; Room checks this map against the
        // converters supplied when the database is initialised.
        hashMap.put(SurveyDao.class, Collections.emptyList());
        return hashMap;
    }
}
