package app.storage.dao;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import zt.z_2;

/**
 * Inserts a whole list through programInsertionAdapter as one unit of work.
 */
public final class InsertZenroVioCallable implements Callable {
    public final SyneTorDao dao;
    public final List entities;

    public InsertZenroVioCallable(SyneTorDao syneTorDao, ArrayList list) {
        this.dao = syneTorDao;
        this.entities = list;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            // All entities share one transaction, so a failure on any element rolls back the whole
            // list.
            this.dao.programInsertionAdapter.insert(this.entities);
            this.dao.database.setTransactionSuccessful();
            // Returns z_2.a instead of null.
            return z_2.a;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
