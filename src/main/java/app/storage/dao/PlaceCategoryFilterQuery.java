/*
 * Runs the prepared filter query against the owning DAO's database and turns the first result row
 * into a StoredPlaceCategoryFilter, or null when there is none. The pooled query is kept across
 * calls because the Flowable built around this object reruns call() on each table change. The
 * query goes back to Room's pool only when this object is finalized.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredPlaceCategoryFilter;

import java.util.concurrent.Callable;

public final class PlaceCategoryFilterQuery implements Callable {

    public final PlaceCategoryFilterDao owner;
    public final RoomSQLiteQuery query;

    public PlaceCategoryFilterQuery(PlaceCategoryFilterDao owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @NonNull
    @Override
    public StoredPlaceCategoryFilter call() throws Exception {
        StoredPlaceCategoryFilter source = null;

        Cursor cursor = DBUtil.query(owner.database, query, false, null);
        try {
            int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            // Only the first row is read, and any further matches are ignored. With no rows,
            // source stays null, and RxRoom's Maybe-based flow skips that run instead of emitting.
            if (cursor.moveToFirst()) {
                final String _tmpId;
                if (cursor.isNull(_columnIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getString(_columnIndexOfId);
                }
                final String _tmpJson;
                if (cursor.isNull(_columnIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = cursor.getString(_columnIndexOfJson);
                }
                source = new StoredPlaceCategoryFilter(_tmpId, _tmpJson);
            }
            return source;
        } finally {
            // Closed in finally, so a missing id or json column still frees the cursor.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
