/*
 * Shared Room statement whose query deletes every row of the places table; callers acquire it,
 * execute it, then release it for reuse.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase;

public final class ClearCustomPlacesStatement extends SharedSQLiteStatement {
    public ClearCustomPlacesStatement(CustomPlaceDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM places";
    }
}
