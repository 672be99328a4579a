/*
 * Stores and looks up public transport results in a Room database. One row per route is looked up
 * by its four endpoint coordinates; rows are written through the insertion adapter, removed by
 * timestamp through the shared delete statement and read back into a StoredPublicTransport. Each
 * write runs in its own transaction, and every blocking method first checks that it is not inside
 * a suspending transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredPublicTransport;

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;

public final class PublicTransportDaoImpl extends PublicTransportDao {
    public final RoomDatabase database;
    public final PublicTransportInsertionAdapter insertionAdapter;
    public final PublicTransportDeleteOldStatement deleteOldStatement;

    public PublicTransportDaoImpl(@NonNull PublicTransportDatabase db) {
        this.database = db;
        this.insertionAdapter = new PublicTransportInsertionAdapter(db);
        this.deleteOldStatement = new PublicTransportDeleteOldStatement(db);
    }

    @Override
    public void insertPublicTransport(final StoredPublicTransport pt) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This commits only if insert returns normally; an exception skips
            // setTransactionSuccessful, and endTransaction rolls the row back.
            this.insertionAdapter.insert(pt);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deletePublicTransportBefore(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        PublicTransportDeleteOldStatement publicTransportDeleteOldStatement = this.deleteOldStatement;
        SupportSQLiteStatement statement = publicTransportDeleteOldStatement.acquire();
        // The timestamp fills the single parameter of the statement's query and is bound before
        // the transaction opens; the statement is returned in the outer finally whatever the
        // delete does.
        statement.bindLong(1, timestamp);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            publicTransportDeleteOldStatement.release(statement);
        }
    }

    @Override
    public StoredPublicTransport getPublicTransport(double fromLatitude, double fromLongitude, double toLatitude, double toLongitude) {
        // Four parameters are bound in the order the placeholders appear: from latitude, from
        // longitude, to latitude, to longitude. Matching uses exact double equality, so 52.52 and
        // 52.5200001 count as different routes.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM publictransport WHERE fromLatitude = ? AND fromLongitude = ? AND toLatitude = ? AND toLongitude = ?", 4);
        roomQuery.bindDouble(1, fromLatitude);
        roomQuery.bindDouble(2, fromLongitude);
        roomQuery.bindDouble(3, toLatitude);
        roomQuery.bindDouble(4, toLongitude);
        this.database.assertNotSuspendingTransaction();
        StoredPublicTransport storedPublicTransport = null;
        Cursor cursor = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Every column is resolved by name before any reading. getColumnIndexOrThrow throws if
            // the table lacks one of them, and the finally below still closes the cursor and
            // releases the query.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int fromNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromName");
            int fromLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLatitude");
            int fromLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromLongitude");
            int toNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toName");
            int toLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toLatitude");
            int toLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toLongitude");
            int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first matching row is mapped, and with no match the method returns null.
            // Text columns are null-checked, while timestamp and the coordinates are read as
            // primitives.
            if (cursor.moveToFirst()) {
                long timestamp = cursor.getLong(timestampIndex);
                String fromName = cursor.isNull(fromNameIndex) ? null : cursor.getString(fromNameIndex);
                double fromLat = cursor.getDouble(fromLatitudeIndex);
                double fromLng = cursor.getDouble(fromLongitudeIndex);
                String toName = cursor.isNull(toNameIndex) ? null : cursor.getString(toNameIndex);
                double toLat = cursor.getDouble(toLatitudeIndex);
                double toLng = cursor.getDouble(toLongitudeIndex);
                String currencyCode = cursor.isNull(currencyCodeIndex) ? null : cursor.getString(currencyCodeIndex);
                String json = !cursor.isNull(jsonIndex) ? cursor.getString(jsonIndex) : null;
                storedPublicTransport = new StoredPublicTransport(timestamp, fromName, fromLat, fromLng, toName, toLat, toLng, currencyCode, json);
            }
            return storedPublicTransport;
        } finally {
            // The cursor is closed first, then the query is released back to Room for reuse.
            cursor.close();
            roomQuery.release();
        }
    }
}
