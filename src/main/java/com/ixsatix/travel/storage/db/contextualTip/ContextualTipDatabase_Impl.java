/*
 * Backs a Room database at schema version 2 with one table, contextualTips, where each row stores
 * a JSON text under a pair of id and timelineItemId. createOpenHelper passes a RoomOpenHelper
 * delegate to the SQLite helper from the configuration's factory. When the file is opened, that
 * delegate creates, drops, migrates or validates the table. Opening also records the connection
 * and starts the invalidation tracker, which createInvalidationTracker sets to watch only
 * contextualTips. The DAO is created lazily, once per database instance, and is given this
 * instance to run its queries.
 */
package com.ixsatix.travel.storage.db.contextualTip;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.storage.dao.ContextualTipDao;
import app.storage.dao.ContextualTipsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContextualTipDatabase_Impl extends ContextualTipDatabase {
    /**
     * Holds the lazily created DAO. It is volatile so that the unlocked null check in
     * contextualTipDao sees an instance that another thread has fully built.
     */
    public volatile ContextualTipsDaoImpl _contextualTipDao;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The delegate's argument 2 is the schema version. When a file at an older version is
        // opened, RoomOpenHelper runs the configured migrations. If destructive fallback is
        // allowed instead, it drops and recreates the tables through dropAllTables and
        // createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // id and timelineItemId together form the key, so one tip id can appear once for
                // each timeline item, and a second row with the same pair conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contextualTips` (`id` TEXT NOT NULL, `timelineItemId` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`, `timelineItemId`))");
                // Row 42 of room_master_table keeps the schema identity hash. On later opens,
                // RoomOpenHelper compares it with the first hash passed to its constructor, so the
                // literal written here must stay equal to that argument.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87e7ee09ad2eb54dc0964ba0d3eddb49')");
            }

            @Override
            public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the data table is dropped. Registered callbacks are then told of the
                // destructive migration before createAllTables rebuilds the schema.
                db.execSQL("DROP TABLE IF EXISTS `contextualTips`");
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Runs after createAllTables on a brand-new file, so callbacks see the empty
                // schema already in place.
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set and the tracker started before the callbacks run, so any query
                // a callback issues uses this connection and is tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback mCallback : mCallbacks) {
                        mCallback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes any full-text sync triggers before migrations alter tables, so they
                // cannot fire midway.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Builds the schema the entity expects and compares it with what TableInfo.read
                // finds in the file. The fourth Column argument is the position in the primary
                // key: id is 1 and timelineItemId is 2, matching PRIMARY KEY(id, timelineItemId),
                // and 0 marks json as outside the key.
                final HashMap<String, TableInfo.Column> _columnsContextualTips = new HashMap<>(3);
                _columnsContextualTips.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContextualTips.put("timelineItemId", new TableInfo.Column("timelineItemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // adds the json column and returns the (empty) foreign key set
                _columnsContextualTips.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContextualTips = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContextualTips = new HashSet<>(0);
                final TableInfo _infoContextualTips = new TableInfo("contextualTips", _columnsContextualTips, _foreignKeysContextualTips, _indicesContextualTips);
                final TableInfo _existingContextualTips = TableInfo.read(db, "contextualTips");
                // On a mismatch this returns false with both descriptions, and RoomOpenHelper then
                // refuses to open the database. A migration that leaves a column's type,
                // nullability or key position different is reported here.
                if (!_infoContextualTips.equals(_existingContextualTips)) {
                    return new RoomOpenHelper.ValidationResult(false, "contextualTips(com.ixsatix.travel.storage.model.StoredContextualTip).\n Expected:\n" + _infoContextualTips + "\n Found:\n" + _existingContextualTips);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "87e7ee09ad2eb54dc0964ba0d3eddb49", "226594937d93e9fe2e3c8211764532ac");
        // The helper only describes the file. Nothing is opened, and none of the callbacks above
        // run, until a readable or writable database is first requested.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no full-text shadow tables and no views. Observers are
        // notified only when a write touches contextualTips.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contextualTips");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete,
        // the checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Deleting through RoomDatabase's transaction methods lets the invalidation tracker
            // report the change when the transaction ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `contextualTips`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file, and VACUUM then
            // shrinks it. VACUUM is skipped while an outer transaction is still open, because
            // SQLite cannot vacuum inside one. The cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(ContextualTipDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations exist, so version changes depend on
        // migrations given to the builder or on destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final ContextualTipDao contextualTipDao() {
        // The first read skips the lock once the DAO exists. The second check inside the lock
        // keeps two racing threads from each building one, so every caller gets the same instance.
        if (_contextualTipDao != null) {
            return _contextualTipDao;
        } else {
            synchronized(this) {
                if(_contextualTipDao == null) {
                    _contextualTipDao = new ContextualTipsDaoImpl(this);
                }
                return _contextualTipDao;
            }
        }
    }
}
