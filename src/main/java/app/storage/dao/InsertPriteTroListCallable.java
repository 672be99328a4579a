/*
 * Inserts a whole list through the membershipInsertionAdapter of SyneTorDao under one transaction,
 * so either every element is committed or, if any insert throws, none is. The list is held by
 * reference, so changes made to it before call() runs are what gets inserted.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertPriteTroListCallable implements Callable {
    public final SyneTorDao dao;
    public final List entities;

    public InsertPriteTroListCallable(SyneTorDao syneTorDao, ArrayList list) {
        this.dao = syneTorDao;
        this.entities = list;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.membershipInsertionAdapter.insert(this.entities);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
