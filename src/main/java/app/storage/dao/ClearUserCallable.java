/*
 * Runs the dao's shared event-deletion statement inside a transaction and returns null. The
 * statement is acquired before the transaction starts and is always released afterwards. If the
 * delete throws, the transaction rolls back and the exception reaches the caller of call.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearUserCallable implements Callable<Void> {
    public final EmburseAnalyticsDao dao;

    public ClearUserCallable(EmburseAnalyticsDao dao) {
        this.dao = dao;
    }

    @Override
    @Nullable
    public Void call() throws Exception {
        SharedSQLiteStatement eventDeletionAdapter = dao.eventDeletionAdapter;
        RoomDatabase db = dao.database;
        SupportSQLiteStatement supportSQLiteStatement = eventDeletionAdapter.acquire();
        try {
            db.beginTransaction();
            try {
                supportSQLiteStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            eventDeletionAdapter.release(supportSQLiteStatement);
        }
        return null;
    }
}
