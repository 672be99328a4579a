/*
 * Reusable Room statement deleting the homeLocation row whose homeLocationId matches the value a
 * caller binds at index 1 before executing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HomeLocationDeleteStatement extends SharedSQLiteStatement {
    public HomeLocationDeleteStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM homeLocation WHERE homeLocationId = ?";
    }
}
