/*
 * Backs a Room database holding one `messages` table keyed by a text id, with a version number, an
 * optional notification reference, a visible-from timestamp and a JSON body. RoomOpenHelper drives
 * the inner delegate. The delegate creates or drops the table and checks the live schema against
 * the expected columns. On open it attaches the SQLite handle to this database and starts change
 * tracking before running the registered callbacks. The outer class hands out one shared DAO,
 * empties the table on request and supplies the open helper, the invalidation tracker and the
 * empty migration and converter settings that RoomDatabase asks for.
 */
package com.ixsatix.travel.storage.db.messages;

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

import app.storage.dao.MessageDao;
import app.storage.dao.MessagesDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MessagesDatabase_Impl extends MessagesDatabase {

    /**
     * Holds the single DAO once built; it is volatile so a thread that sees it non-null on the
     * unlocked check in messageDao also sees a fully constructed object.
     */
    public volatile MessagesDaoImpl messageDao;

    /**
     * Receives schema lifecycle events from RoomOpenHelper; createOpenHelper builds it with
     * version 2, the schema version compared with the one stored in the database file.
     */
    public class MessagesOpenHelperDelegate extends RoomOpenHelper.Delegate {
        public MessagesOpenHelperDelegate(int version) {
            super(version);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Columns declared NOT NULL here must agree with the not-null flags checked in
            // onValidateSchema, or validation fails on the next open.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `notificationReference` TEXT, `visibleFromTimestamp` INTEGER NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
            // The master table keeps one row under id 42 holding this schema's identity hash;
            // INSERT OR REPLACE keeps it to a single row, and createOpenHelper passes
            // RoomOpenHelper the same hash for comparison on later opens.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84b26ba24b0ab4d03fe3f100534d357d')");
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Only the messages table is dropped and room_master_table stays; each registered
            // callback is then told that a destructive migration happened.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `messages`");
            // The callback list may be null when none were registered, hence the null check here
            // and in onCreate and onOpen.
            List callbacks = MessagesDatabase_Impl.getDropCallbacks(MessagesDatabase_Impl.this);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Runs after createAllTables on a fresh database, so callbacks see the new, empty
            // table.
            List callbacks = MessagesDatabase_Impl.getCreateCallbacks(MessagesDatabase_Impl.this);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The handle must be attached before the invalidation tracker is initialized and
            // before callbacks run, so that both work against the database just opened.
            MessagesDatabase_Impl.attachDatabase(MessagesDatabase_Impl.this, supportSQLiteDatabase);
            MessagesDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
            List callbacks = MessagesDatabase_Impl.getOpenCallbacks(MessagesDatabase_Impl.this);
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
            // Clears any full-text-search sync triggers before migrations run.
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override // androidx.room.RoomOpenHelper.Delegate
        @NonNull
        public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Expected columns keyed by name; each Column gives the SQL type, a not-null flag and
            // a position in the primary key, where 1 marks the first key column and 0 a column
            // outside the key. For example, id is TEXT, not null, key position 1, matching PRIMARY
            // KEY(`id`) in createAllTables.
            HashMap hashMap = new HashMap(5);
            hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            hashMap.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
            hashMap.put("notificationReference", new TableInfo.Column("notificationReference", "TEXT", false, 0, null, 1));
            hashMap.put("visibleFromTimestamp", new TableInfo.Column("visibleFromTimestamp", "INTEGER", true, 0, null, 1));
            hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
            // The table declares no foreign keys and no indices, so both expected sets are empty.
            HashSet foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
            HashSet hashSet = new HashSet(0);
            TableInfo tableInfo = new TableInfo("messages", hashMap, foreignKeys, hashSet);
            // Reads the actual column, key and index layout of the table from the open database.
            TableInfo read = TableInfo.read(supportSQLiteDatabase, "messages");
            if (tableInfo.equals(read)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            // On a mismatch the message names the entity class and prints the expected and found
            // layouts one after the other.
            return new RoomOpenHelper.ValidationResult(false, "messages(com.ixsatix.travel.storage.model.StoredMessage).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }

    /**
     * The create, drop and open getters all return the same mCallbacks list; they differ only in
     * which delegate hook calls them.
     */
    public static List getCreateCallbacks(MessagesDatabase_Impl messagesDatabase_Impl) {
        return messagesDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(MessagesDatabase_Impl messagesDatabase_Impl) {
        return messagesDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(MessagesDatabase_Impl messagesDatabase_Impl) {
        return messagesDatabase_Impl.mCallbacks;
    }

    /**
     * Stores the open handle in RoomDatabase's mDatabase field; onOpen calls this first.
     */
    public static void attachDatabase(MessagesDatabase_Impl messagesDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        messagesDatabase_Impl.mDatabase = supportSQLiteDatabase;
    }

    // Lazily creates the DAO using double-checked locking.
    @Override // com.ixsatix.travel.storage.db.messages.MessagesDatabase
    public final MessageDao messageDao() {
        MessagesDaoImpl messagesDaoImpl;
        // Fast path without locking once the DAO exists; the recheck inside the lock stops two
        // threads from each building one.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new MessagesDaoImpl(this);
            }
            messagesDaoImpl = this.messageDao;
        }
        return messagesDaoImpl;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Deleting and vacuuming are blocking I/O, so calls from the main thread are rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so it commits as a whole or not at all.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `messages`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction must end first because the checkpoint and VACUUM below run outside
            // it; VACUUM fails inside an open SQLite transaction, so it is skipped while an outer
            // transaction is still active.
            super.endTransaction();
            // A full WAL checkpoint moves the logged changes into the main database file before it
            // is compacted; the cursor is closed at once because its rows are never read.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so observers are told only of changes to the
        // messages table itself.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "messages");
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The first hash must equal the one createAllTables writes into room_master_table, or
        // RoomOpenHelper treats the stored schema as different.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new MessagesOpenHelperDelegate(2), "84b26ba24b0ab4d03fe3f100534d357d", "8bdbcdcb76d6921705707cfc7af4f7f4");
        // The platform open helper uses the configured file name and routes its create, upgrade
        // and open events to the RoomOpenHelper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are defined, so each call returns a new empty list.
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
        // The DAO needs no type converters, which is recorded as an empty list.
        hashMap.put(MessageDao.class, Collections.emptyList());
        return hashMap;
    }
}
