/*
 * Reusable Room statement that deletes every row of the preferences table; Room compiles this SQL
 * once and shares it between acquire and release calls.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.transport.TransportDatabase;

public final class PreferencesDeleteAllStatement extends SharedSQLiteStatement {
    public PreferencesDeleteAllStatement(TransportDatabase transportDatabase) {
        super(transportDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM preferences";
    }
}
