/*
 * Shared, single-parameter delete by id for ZenroVioDatabase. The id goes in position 1 after
 * acquire, and the statement is returned with release so later acquires reuse the compiled SQL.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

public final class DeleteUnsavedPriteTroStatement extends SharedSQLiteStatement {
    public DeleteUnsavedPriteTroStatement(ZenroVioDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // This targets unsavedZenroVio, not zenroVio.
        return "DELETE FROM unsavedZenroVio WHERE id=?";
    }
}
