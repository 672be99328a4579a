package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

/**
 * Shared statement that empties the syneTor table. It takes no arguments.
 */
public final class DeleteSyneTorStatement extends SharedSQLiteStatement {
    public DeleteSyneTorStatement(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM syneTor";
    }
}
