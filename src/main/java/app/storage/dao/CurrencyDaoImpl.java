/*
 * Implements the currency DAO on a Room database. Writes go through the insert adapter and the
 * shared delete statement, each in its own transaction. Reads build a RoomSQLiteQuery, walk a
 * Cursor and map the first row into a CurrencyRateEntity. All three fields are created once in the
 * constructor and shared by every call, so the shared delete statement is acquired and released
 * around each use rather than rebuilt.
 */
package app.storage.dao;

import io.reactivex.Single;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CurrencyRateEntity;

import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;

import java.util.concurrent.Callable;


public final class CurrencyDaoImpl extends CurrencyDao {
    public final RoomDatabase database;
    public final CurrencyInsertAdapter insertAdapter;
    public final DeleteAllCurrencyStatement deleteAllStatement;

    public CurrencyDaoImpl(@NonNull CurrencyDatabase db) {
        this.database = db;
        this.insertAdapter = new CurrencyInsertAdapter(db);
        this.deleteAllStatement = new DeleteAllCurrencyStatement(db);
    }

    @Override
    public void insertCurrency(final CurrencyRateEntity cr) {
        // Room's guard against running this blocking call inside a suspending transaction; it runs
        // before beginTransaction, so a violation throws without opening a transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(cr);
            // Marking success is what lets endTransaction commit; if insert throws, this line is
            // skipped and endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllCurrency() {
        this.database.assertNotSuspendingTransaction();
        DeleteAllCurrencyStatement deleteAllCurrencyStatement = this.deleteAllStatement;
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it goes back to DeleteAllCurrencyStatement even when beginTransaction or the
        // delete throws.
        SupportSQLiteStatement statement = deleteAllCurrencyStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            deleteAllCurrencyStatement.release(statement);
        }
    }

    @Override
    public Single<CurrencyRateEntity> getAllCurrency() {
        // The query has no arguments, so it is acquired with zero bind slots. It is not released
        // after call() because each subscription to the Single runs call() again with this same
        // query.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM currency", 0);
        return RxRoom.createSingle(new Callable<CurrencyRateEntity>() {
            // The query is released only once the callable itself is collected
            @Override
            public final void finalize() {
                roomQuery.release();
            }

            @Override
            @Nullable
            public CurrencyRateEntity call() throws Exception {
                CurrencyRateEntity currencyRateEntity = null;
                Cursor cursor = DBUtil.query(CurrencyDaoImpl.this.database, roomQuery, false, null);
                try {
                    int baseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base");
                    int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    // Only the first row is mapped, although the query has no WHERE clause; any
                    // further rows are ignored.
                    if (cursor.moveToFirst()) {
                        String base = cursor.isNull(baseIndex) ? null : cursor.getString(baseIndex);
                        String json = !cursor.isNull(jsonIndex) ? cursor.getString(jsonIndex) : null;
                        currencyRateEntity = new CurrencyRateEntity(base, json);
                    }
                    // With an empty table currencyRateEntity stays null, and a Single cannot emit
                    // null, so call() throws EmptyResultSetException carrying the SQL text, which
                    // the Single delivers as an error.
                    if (currencyRateEntity != null) {
                        return currencyRateEntity;
                    }
                    StringBuilder stringBuilder = new StringBuilder("Query returned empty result set: ");
                    stringBuilder.append(roomQuery.getSql());
                    throw new EmptyResultSetException(stringBuilder.toString());
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public CurrencyRateEntity getCurrencyByBase(String base) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM currency WHERE base = ?", 1);
        roomQuery.bindString(1, base);
        this.database.assertNotSuspendingTransaction();
        CurrencyRateEntity currencyRateEntity = null;
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int baseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "base");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            if (cursor.moveToFirst()) {
                // The parameter base is overwritten with the value read from the row.
                base = cursor.isNull(baseIndex) ? null : cursor.getString(baseIndex);
                String json = !cursor.isNull(jsonIndex) ? cursor.getString(jsonIndex) : null;
                currencyRateEntity = new CurrencyRateEntity(base, json);
            }
            // Unlike getAllCurrency, a missing row gives null here instead of an exception.
            return currencyRateEntity;
        } finally {
            // The cursor is closed before the query is released, and both happen whether mapping
            // succeeds or getColumnIndexOrThrow throws for a missing column.
            cursor.close();
            roomQuery.release();
        }
    }
}
