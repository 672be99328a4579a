/*
 * Reads and writes transport preferences kept per region in the preferences table of the transport
 * database. A lookup binds the region into a fresh query and maps at most the first matching row.
 * An insert goes through the single insert adapter inside a transaction.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredTransportPreference;
import com.ixsatix.travel.storage.db.transport.TransportDatabase;

public final class PreferencesDao2 extends PreferencesDao {
    public final RoomDatabase database;
    public final PreferenceInsertAdapter insertAdapter;

    public PreferencesDao2(@NonNull TransportDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new PreferenceInsertAdapter(database);
        // Built but not kept.
        new PreferencesDeleteAllStatement(database);
    }

    @Override
    public StoredTransportPreference getPreferencesByRegion(String region) {
        // One bind argument: the region fills the single placeholder.
        RoomSQLiteQuery _query = RoomSQLiteQuery.acquire("SELECT * FROM preferences WHERE region = ?", 1);
        _query.bindString(1, region);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, _query, false, null);
        try {
            int regionId = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int jsonId = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            StoredTransportPreference transportPreference = null;
            // Only the first row is used; with no match the method returns null.
            if (cursor.moveToFirst()) {
                String regionStored = cursor.isNull(regionId) ? null : cursor.getString(regionId);
                transportPreference = new StoredTransportPreference(
                        regionStored,
                        cursor.isNull(jsonId) ? null : cursor.getString(jsonId)
                );
            }
            return transportPreference;
        } finally {
            // The cursor is closed and the query returned to Room's pool whether or not mapping
            // succeeds.
            cursor.close();
            _query.release();
        }
    }

    @Override
    public void insertPreferences(StoredTransportPreference preference) {
        // This blocking call is guarded against running inside a suspending transaction; the
        // insert is committed only if the adapter returns without throwing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
