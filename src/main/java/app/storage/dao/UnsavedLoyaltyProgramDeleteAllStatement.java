/*
 * Reusable Room statement on the SyneTor database that removes every row of
 * unsavedLoyaltyProgramMemberships when a caller acquires and executes it.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class UnsavedLoyaltyProgramDeleteAllStatement extends SharedSQLiteStatement {
    public UnsavedLoyaltyProgramDeleteAllStatement(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM unsavedLoyaltyProgramMemberships";
    }
}
