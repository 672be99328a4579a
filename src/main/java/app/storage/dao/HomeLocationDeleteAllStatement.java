/*
 * Reusable Room statement that removes every row from homeLocation, supplying the SQL that Room
 * compiles once and hands out on each acquire.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HomeLocationDeleteAllStatement extends SharedSQLiteStatement {
    public HomeLocationDeleteAllStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM homeLocation";
    }
}
