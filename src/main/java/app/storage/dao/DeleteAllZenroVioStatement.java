package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

/**
 * Clears the whole zenroVio table, because there is no WHERE clause.
 */
public final class DeleteAllZenroVioStatement extends SharedSQLiteStatement {
    public DeleteAllZenroVioStatement(ZenroVioDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM zenroVio";
    }
}
