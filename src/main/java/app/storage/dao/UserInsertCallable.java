/*
 * Inserts a list through the dao's event insertion adapter inside one transaction and returns
 * null. If any row fails, the transaction rolls back and the exception reaches the caller of call.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserInsertCallable implements Callable<Void> {
    public final EmburseAnalyticsDao dao;
    public final List items;

    public UserInsertCallable(EmburseAnalyticsDao dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    @Nullable
    public Void call() throws Exception {
        RoomDatabase db = dao.database;
        // All rows commit together or none do, because setTransactionSuccessful is reached only
        // after every insert succeeds.
        db.beginTransaction();
        try {
            dao.eventInsertionAdapter.insert(items);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return null;
    }
}
