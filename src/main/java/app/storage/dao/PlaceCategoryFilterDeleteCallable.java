/*
 * Runs the dao's shared filter-deletion statement with one bound string inside a transaction and
 * returns null. The statement is acquired, bound, executed and then always released, even if the
 * transaction throws.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class PlaceCategoryFilterDeleteCallable implements Callable {
    public final PlaceCategoryFilterDao dao;

    public final String filterId;

    public PlaceCategoryFilterDeleteCallable(PlaceCategoryFilterDao dao) {
        this.dao = dao;
        // filterId is fixed here and is not a constructor argument, so every call binds this same
        // literal.
        this.filterId = "placeCategoryFiltersId";
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        SharedSQLiteStatement filterDeletionAdapter = dao.filterDeletionAdapter;
        RoomDatabase db = dao.database;
        // The value is bound right after acquire, before the transaction opens, so the statement
        // is ready when executeUpdateDelete runs.
        SupportSQLiteStatement supportSQLiteStatement = filterDeletionAdapter.acquire();
        if (filterId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, filterId);
        }
        try {
            db.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            filterDeletionAdapter.release(supportSQLiteStatement);
        }
        return null;
    }
}
