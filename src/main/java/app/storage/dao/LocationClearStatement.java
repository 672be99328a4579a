/*
 * Supplies the SQL for a reusable statement in the PromotionDatabase that deletes every location
 * row; PromotionDaoImpl acquires and releases it in deleteLocations.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;

public final class LocationClearStatement extends SharedSQLiteStatement {
    public LocationClearStatement(PromotionDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM location";
    }
}
