/*
 * Runs the owner's shared delete statement once inside a database transaction, as the body of a
 * deferred delete-all.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class SurveyDeleteAllCallable implements Callable<Void> {

    public final UserDaoImpl owner;

    public SurveyDeleteAllCallable(final UserDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public @Nullable
    Void call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. This
        // returns it to the owner even when the update or the commit throws.
        final SupportSQLiteStatement _stmt = this.owner.deleteStatement.acquire();
        try {
            this.owner.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
            } finally {
                this.owner.database.endTransaction();
            }
        } finally {
            this.owner.deleteStatement.release(_stmt);
        }
        return null;
    }
}
