/*
 * Inserts a list through the programInsertionAdapter of SyneTorDao inside one transaction on its
 * database, committing all elements together or, if insert throws, none of them. The result is
 * never null, in line with the @NonNull on call().
 */
package app.storage.dao;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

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
            this.dao.programInsertionAdapter.insert(this.entities);
            this.dao.database.setTransactionSuccessful();
            // Returns Unit.INSTANCE instead of null.
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
