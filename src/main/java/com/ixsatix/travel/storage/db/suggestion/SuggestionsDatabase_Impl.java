/*
 * Sets up and opens the SQLite database behind SuggestionsDatabase, which holds one table,
 * suggestions, where each row has a text id, a type label and a JSON text payload.
 * createOpenHelper wraps a Room delegate that creates, drops, opens and validates that table
 * inside the platform open helper. onOpen stores the database and starts change tracking before
 * callbacks fire. createInvalidationTracker watches only this table, and clearAllTables empties it
 * and then compacts the file. suggestionsDao lazily creates one SuggestionDao shared by all
 * callers and returns it as SuggestionDao2.
 */
package com.ixsatix.travel.storage.db.suggestion;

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

import app.storage.dao.SuggestionDao;
import app.storage.dao.SuggestionDao2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SuggestionsDatabase_Impl extends SuggestionsDatabase {
    /**
     * The field holds the concrete SuggestionDao, while suggestionsDao hands it out as
     * SuggestionDao2. Volatile lets readers that skip the lock see the instance set under it.
     */
    public volatile SuggestionDao _suggestionDao;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 1, plus the expected identity hashes. They must stay in step with the hash
        // written into room_master_table below, or opening an existing file fails the identity
        // check.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase _db) {
                // id is a text primary key, so two suggestions with the same id cannot coexist.
                // type and json are both NOT NULL, so an insert leaving either one null fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash in the single master row (id 42), replacing
                // any earlier value.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7e792cf6b95db1b57ab64835939e175')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
                // On destructive migration the table is dropped and registered callbacks are
                // notified; the stored suggestions are lost.
                _db.execSQL("DROP TABLE IF EXISTS `suggestions`");
                if (SuggestionsDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : SuggestionsDatabase_Impl.this.mCallbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase _db) {
                if (SuggestionsDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : SuggestionsDatabase_Impl.this.mCallbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is initialised on it, and both happen
                // before user callbacks run.
                SuggestionsDatabase_Impl.this.mDatabase = _db;
                SuggestionsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SuggestionsDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : SuggestionsDatabase_Impl.this.mCallbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
                // Three columns are expected. Only id has primary-key position 1; type and json
                // have 0, and all three are NOT NULL.
                HashMap<String, TableInfo.Column> _columnsSuggestions = new HashMap<>(3);
                _columnsSuggestions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSuggestions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsSuggestions.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysSuggestions = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesSuggestions = new HashSet<>(0);
                TableInfo _infoSuggestions = new TableInfo("suggestions", _columnsSuggestions, _foreignKeysSuggestions, _indicesSuggestions);
                // Compares the declared shape with what is actually in the file. A mismatch
                // returns a failed result naming StoredSuggestion and listing both the expected
                // and the found table.
                TableInfo _existingSuggestions = TableInfo.read(_db, "suggestions");
                if (!_infoSuggestions.equals(_existingSuggestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "suggestions(com.ixsatix.travel.storage.model.StoredSuggestion).\n Expected:\n" + _infoSuggestions + "\n Found:\n" + _existingSuggestions);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f7e792cf6b95db1b57ab64835939e175", "f1e4217932f1eeded1091b3c85ac7c73");
        // The configuration's factory decides how the helper is built; this class supplies only
        // the file name and the open callback.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Only suggestions is observed, with no shadow tables or views behind it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"suggestions"});
    }

    @Override
    public final void clearAllTables() {
        // Blocks main-thread use, because the delete, checkpoint and VACUUM are all blocking.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `suggestions`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction comes first, so the checkpoint and VACUUM run outside it.
            // VACUUM is skipped if an enclosing transaction is still active.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // SuggestionDao2 is registered as the DAO type and needs no type converters.
        _typeConvertersMap.put(SuggestionDao2.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the list is empty.
        return new ArrayList();
    }

    @Override
    public final SuggestionDao2 suggestionsDao() {
        // Fast path without locking. The check is repeated under the lock so that two concurrent
        // first calls create only one SuggestionDao and both return it.
        if (this._suggestionDao != null) {
            return this._suggestionDao;
        }
        synchronized (this) {
            if (this._suggestionDao == null) {
                this._suggestionDao = new SuggestionDao(this);
            }
            return this._suggestionDao;
        }
    }
}
