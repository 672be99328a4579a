/*
 * Room database implementation backed by one table, contactsuppliers, with an integer primary key
 * id and a non-null json text column. createOpenHelper gives Room's open helper schema version 1
 * and callbacks that create, drop, validate and open the schema, and forwards lifecycle events to
 * any registered callbacks. contactDao lazily creates one shared DAO. clearAllTables empties the
 * table inside a transaction and then compacts the file.
 */
package com.ixsatix.travel.storage.db;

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

import app.storage.dao.ContactSuppliersDao;
import app.storage.dao.ContactSupplierDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link GenericDatabase} implementation.
 */
public final class GenericDatabase_Impl extends GenericDatabase {
    /**
     * Cached DAO. It is volatile so that the unlocked null check in contactDao sees an instance
     * fully published by another thread.
     */
    public volatile ContactSupplierDaoImpl _daosomething;

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
        // The 1 is the schema version. When the version on disk differs, RoomOpenHelper consults
        // migrations and may fall back to dropAllTables followed by createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contactsuppliers` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This fixed row holds the identity hash that RoomOpenHelper compares with its
                // expected hash when the database opens. INSERT OR REPLACE keeps it a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66ae8db407e384ce5f0f3d0d0446619e')");
            }

            @Override
            public final void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
                // Dropping tables destroys data, so each registered callback is told through
                // onDestructiveMigration after the drop.
                _db.execSQL("DROP TABLE IF EXISTS `contactsuppliers`");
                if (mCallbacks != null) {
                    for (int _i = 0, mCallbacksSize = mCallbacks.size(); _i < mCallbacksSize; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(@NonNull final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, mCallbacksSize = mCallbacks.size(); _i < mCallbacksSize; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull final SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker initialized before user callbacks
                // run, so their work sees a fully prepared database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, mCallbacksSize = mCallbacks.size(); _i < mCallbacksSize; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
            }

            @Override
            @NonNull
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsContactSuppliers = new HashMap<String, TableInfo.Column>(2);
                // The arguments are the column name, declared type, not-null flag, primary-key
                // position (1 for id, 0 for a column outside the key), and no default value.
                _columnsContactSuppliers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContactSuppliers.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactSuppliers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactSuppliers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactSuppliers = new TableInfo("contactsuppliers", _columnsContactSuppliers, _foreignKeysContactSuppliers, _indicesContactSuppliers);
                // Reads the table's actual shape from the database. Any difference in columns,
                // types, nullability or keys fails validation, with a message listing the expected
                // and found shapes.
                final TableInfo _existingContactSuppliers = TableInfo.read(_db, "contactsuppliers");
                if (!_infoContactSuppliers.equals(_existingContactSuppliers)) {
                    return new RoomOpenHelper.ValidationResult(false, "contactsuppliers(com.ixsatix.travel.storage.model.StoredContactSupplier).\n"
                            + " Expected:\n" + _infoContactSuppliers + "\n"
                            + " Found:\n" + _existingContactSuppliers);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "66ae8db407e384ce5f0f3d0d0446619e", "734388c5934f6679690321ea856efce5");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only contactsuppliers is observed; there are no shadow or view tables, hence the empty
        // maps.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contactsuppliers");
    }


    @Override
    public final ContactSuppliersDao contactDao() {
        // Double-checked locking: the fast path skips locking once the DAO exists, and the
        // re-check under the lock keeps two threads from each creating one.
        if (this._daosomething != null) {
            return this._daosomething;
        } else {
            synchronized(this) {
                if(this._daosomething == null) {
                    this._daosomething = new ContactSupplierDaoImpl(this);
                }

                return this._daosomething;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, because
        // the delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `contactsuppliers`");
            super.setTransactionSuccessful();
        } finally {
            // Ending in finally rolls back the delete if setTransactionSuccessful was not reached.
            // The checkpoint and VACUUM still run afterwards.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages back into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so an empty list and an empty spec set are
        // returned.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ContactSuppliersDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

}
