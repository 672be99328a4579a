/*
 * Gives ZenroVioDatabase a shared, parameterless delete whose compiled form SharedSQLiteStatement
 * reuses across acquire and release pairs; running it twice in a row is harmless, as the second
 * pass finds nothing to remove.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

/**
 * Empties unsavedZenroVio, while zenroVio is left untouched.
 */
public final class DeleteAllUnsavedZenroVioStatement extends SharedSQLiteStatement {
    public DeleteAllUnsavedZenroVioStatement(ZenroVioDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM unsavedZenroVio";
    }
}
