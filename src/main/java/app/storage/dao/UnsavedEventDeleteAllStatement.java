/*
 * Supplies the shared statement that removes every row from unsavedEvents; it has no placeholders,
 * so it runs without binding against the database passed in.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;

public final class UnsavedEventDeleteAllStatement extends SharedSQLiteStatement {
    public UnsavedEventDeleteAllStatement(final EmburseAnalyticsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM unsavedEvents";
    }
}
