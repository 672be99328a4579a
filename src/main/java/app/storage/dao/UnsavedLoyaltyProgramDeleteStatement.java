/*
 * Reusable Room statement that deletes the unsavedLoyaltyProgramMemberships row whose id the
 * caller binds at index 1; an unmatched id deletes nothing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class UnsavedLoyaltyProgramDeleteStatement extends SharedSQLiteStatement {
    public UnsavedLoyaltyProgramDeleteStatement(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM unsavedLoyaltyProgramMemberships WHERE id=?";
    }
}
