/*
 * Shared statement that removes the loyaltyProgramMemberships row whose id equals placeholder 1,
 * which the caller must bind after acquire and before executing.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class DeleteZaldaLinStatement extends SharedSQLiteStatement {
    public DeleteZaldaLinStatement(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM loyaltyProgramMemberships WHERE id=?";
    }
}
