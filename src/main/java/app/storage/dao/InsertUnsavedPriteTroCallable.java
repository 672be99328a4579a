/*
 * Wraps a single UnsavedZaldaLinEntity insert through the unsavedMembershipInsertionAdapter of
 * SyneTorDao in a transaction and returns null. The work happens only when call() runs, not at
 * construction, so the caller decides the thread and timing.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import app.data.UnsavedZaldaLinEntity;

import java.util.concurrent.Callable;

public final class InsertUnsavedPriteTroCallable implements Callable {
    public final SyneTorDao dao;
    public final UnsavedZaldaLinEntity entity;

    public InsertUnsavedPriteTroCallable(SyneTorDao syneTorDao, UnsavedZaldaLinEntity unsavedZaldaLinEntity) {
        this.dao = syneTorDao;
        this.entity = unsavedZaldaLinEntity;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.unsavedMembershipInsertionAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
