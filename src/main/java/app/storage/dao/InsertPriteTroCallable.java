/*
 * Inserts one StoredLoyaltyProgramMembership through the membershipInsertionAdapter of SyneTorDao,
 * inside a transaction on that DAO's database, for callers that run a Callable. It returns null on
 * success. If insert throws, the success mark is skipped and endTransaction rolls the insert back.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import app.data.StoredLoyaltyProgramMembership;

import java.util.concurrent.Callable;

public final class InsertPriteTroCallable implements Callable {
    public final SyneTorDao dao;
    public final StoredLoyaltyProgramMembership membership;

    public InsertPriteTroCallable(SyneTorDao syneTorDao, StoredLoyaltyProgramMembership storedLoyaltyProgramMembership) {
        this.dao = syneTorDao;
        this.membership = storedLoyaltyProgramMembership;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.membershipInsertionAdapter.insert(this.membership);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
