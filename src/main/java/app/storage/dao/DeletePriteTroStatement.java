/*
 * Shared delete of the zenroVio row whose id equals the value bound at position 1; an id with no
 * matching row leaves the table unchanged.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

public final class DeletePriteTroStatement extends SharedSQLiteStatement {
    public DeletePriteTroStatement(ZenroVioDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM zenroVio WHERE id = ?";
    }
}
