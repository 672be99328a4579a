/*
 * Compiles one reusable DELETE statement for the loyaltyProgramMemberships table on the given
 * SyneTorDatabase.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

/**
 * Removes every membership row. Unlike DeleteZaldaLinStatement, it takes no id.
 */
public final class ClearLoyaltyMembershipsStatement extends SharedSQLiteStatement {
    public ClearLoyaltyMembershipsStatement(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // SharedSQLiteStatement compiles this text once and reuses it across acquire calls while
        // no other caller holds it.
        return "DELETE FROM loyaltyProgramMemberships";
    }
}
