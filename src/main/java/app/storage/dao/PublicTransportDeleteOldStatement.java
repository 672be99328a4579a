/*
 * Shared statement that deletes publictransport rows older than a bound cutoff: the caller binds
 * index 1, and with 1000 bound a row stamped 999 is removed while one stamped 1000 stays.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;

public final class PublicTransportDeleteOldStatement extends SharedSQLiteStatement {
    public PublicTransportDeleteOldStatement(PublicTransportDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM publictransport WHERE timestamp < ?";
    }
}
