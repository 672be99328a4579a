/*
 * Backs a Room database at schema version 1 with a single table, currency, which holds one JSON
 * text per base value. createOpenHelper hands a RoomOpenHelper delegate to the configured SQLite
 * helper factory, and that delegate creates, drops, migrates and validates the table when the file
 * is opened. Opening also stores the connection and starts the invalidation tracker, which watches
 * only the currency table. clearAllTables empties the table and compacts the file, and currencyDao
 * lazily builds one DAO tied to this instance.
 */
package com.ixsatix.travel.storage.db.currency;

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

import app.storage.dao.CurrencyDao;
import app.storage.dao.CurrencyDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CurrencyDatabase_Impl extends CurrencyDatabase {
    /**
     * It is volatile so that currencyDao's unlocked fast-path read never sees a partly constructed
     * DAO.
     */
    public volatile CurrencyDaoImpl _currencyDao;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 1 is the schema version this database expects. A file with a lower version goes
        // through migrations, or through a drop and recreate when destructive fallback is
        // configured.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // base is the sole key, so each base value has at most one row, and its json
                // column holds that base's data as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`base` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`base`))");
                // The hash written to row 42 must equal the first hash given to RoomOpenHelper
                // below. A file whose stored hash differs from it is rejected when opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9c343501304ce1eef1cf02937f26e11')");
            }

            @Override
            public final void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // After the table is dropped, every registered callback hears of the destructive
                // migration, and the tables are then recreated.
                db.execSQL("DROP TABLE IF EXISTS `currency`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Called once for a new file, after the table exists.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The connection is stored and tracking started first, so queries made from onOpen
                // callbacks work and trigger invalidation.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Full-text sync triggers are removed before migration SQL runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // The expected columns are compared with those read from the file. Key position 1
                // marks base as the whole primary key, and 0 leaves json outside it.
                final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<>(2);
                _columnsCurrency.put("base", new TableInfo.Column("base", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // adds the json column and returns the (empty) foreign key set
                _columnsCurrency.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<>(0);
                final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
                final TableInfo _existingCurrency = TableInfo.read(db, "currency");
                // A difference in any column, key or index fails validation with an Expected and
                // Found message, and the database does not open.
                if (!_infoCurrency.equals(_existingCurrency)) {
                    return new RoomOpenHelper.ValidationResult(false, "currency(com.ixsatix.travel.storage.model.StoredCurrencyRate).\n Expected:\n" + _infoCurrency + "\n Found:\n" + _existingCurrency);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b9c343501304ce1eef1cf02937f26e11", "dddb4ed2fdb5fca971b03b3fdd50908a");
        // Only configuration is built here. The file is opened, and the delegate invoked, on the
        // first request for a database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so writes to currency are the only changes the tracker
        // reports.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "currency");
    }

    @Override
    public final void clearAllTables() {
        // Refuses to run on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through RoomDatabase so that observers of currency are notified
            // when it ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `currency`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpointing the WAL folds pending pages into the file before VACUUM rebuilds it.
            // VACUUM runs only when no enclosing transaction remains, since SQLite rejects it
            // inside one.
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
        // An empty list records that CurrencyDao uses no type converters.
        _typeConvertersMap.put(CurrencyDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, and getAutoMigrations below likewise returns none.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final CurrencyDao currencyDao() {
        // Fast path without locking. Inside the lock, the null check is repeated so that only one
        // DAO is ever created per database instance.
        if (_currencyDao != null) {
            return _currencyDao;
        } else {
            synchronized(this) {
                if(_currencyDao == null) {
                    _currencyDao = new CurrencyDaoImpl(this);
                }
                return _currencyDao;
            }
        }
    }
}
