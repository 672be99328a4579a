/*
 * Reads and writes rows of the `minovo` table as ActionableEntity objects through Room. Inserts
 * hand the whole list to the insertion adapter inside one transaction, and the bulk delete borrows
 * the shared clear statement for its own transaction. The two reads run a pooled RoomSQLiteQuery,
 * map the cursor's columns by name onto ActionableEntity constructor arguments, then close the
 * cursor and release the query. Each public method first calls assertNotSuspendingTransaction, so
 * all of them are blocking calls.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ActionableEntity;

import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;

import java.util.ArrayList;

public final class ActionableDaoImpl extends MinovoDao {
    /**
     * Every operation in this class runs its transactions and queries against this one database.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the insert SQL for each entity passed to insertMinovo.
     */
    public final ActionableInsertAdapter insertionAdapter;
    /**
     * A shared statement that is borrowed with acquire and must be handed back with release after
     * each use.
     */
    public final ActionableDeleteAllStatement clearStatement;

    public ActionableDaoImpl(@NonNull ActionableDatabase database) {
        this.database = database;
        this.insertionAdapter = new ActionableInsertAdapter(database);
        this.clearStatement = new ActionableDeleteAllStatement(database);
    }

    /**
     * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back, so no row from the call is kept. An empty list
     * commits an empty transaction.
     */
    @Override
    public void insertMinovo(java.util.List<ActionableEntity> items) {
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            insertionAdapter.insert(items);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void deleteAllMinovo() {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the shared slot even if beginTransaction or the delete
        // throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
    }

    @Override
    public ArrayList<ActionableEntity> getAllMinovo() {
        // The 0 is the number of bind arguments, because this query has no placeholders.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM minovo", 0);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        // null passes no cancellation signal, so the query cannot be cancelled from outside.
        Cursor query = DBUtil.query(roomDatabase, statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws at this
            // point instead of letting the loop read the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timelineItemId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tripItemId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dayId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dayIndex");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "json");
            // The list is sized to the row count up front, so it does not have to grow while rows
            // are added.
            ArrayList<ActionableEntity> arrayList = new ArrayList<ActionableEntity>(query.getCount());
            while (query.moveToNext()) {
                // The three text columns and json become null when the stored value is SQL NULL.
                // dayId and dayIndex are read with getInt and get no null check.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i = query.getInt(columnIndexOrThrow4);
                int i2 = query.getInt(columnIndexOrThrow5);
                // Argument order is timelineItemId, id, tripItemId, dayId, dayIndex, json. This is
                // the constructor's order, not the order of the column lookups above.
                arrayList.add(new ActionableEntity(string, string2, string3, i, i2, query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even if the mapping
            // throws. The released query must not be used again.
            query.close();
            statement.release();
        }
    }

    @Override
    public ArrayList<ActionableEntity> getMinovoForTripItem(int dayId, int dayIndex, String tripItemId) {
        // The three placeholders take tripItemId, dayId and dayIndex, in that order, and the binds
        // below follow the placeholders rather than the method's parameters. For example, (4, 2,
        // "abc") binds "abc", then 4, then 2.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM minovo WHERE tripItemId = ? AND dayId = ? AND dayIndex = ?", 3);
        statement.bindString(1, tripItemId);
        // bindLong widens the int values. When no row matches, the method returns an empty list,
        // not null.
        statement.bindLong(2, dayId);
        statement.bindLong(3, dayIndex);
        RoomDatabase roomDatabase = database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, statement, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "timelineItemId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tripItemId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dayId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dayIndex");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "json");
            ArrayList<ActionableEntity> minovo = new ArrayList<ActionableEntity>(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                int i2 = query.getInt(columnIndexOrThrow4);
                int i3 = query.getInt(columnIndexOrThrow5);
                minovo.add(new ActionableEntity(string, string2, string3, i2, i3, query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
            return minovo;
        } finally {
            query.close();
            statement.release();
        }
    }

}
