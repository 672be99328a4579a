/*
 * Inserts StoredQuadeLin objects into the location table of the promotion database, one row per
 * object holding locationId and json text.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredQuadeLin;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;

public final class LocationInsertAdapter extends EntityInsertionAdapter<StoredQuadeLin> {
    public LocationInsertAdapter(PromotionDatabase promotionDatabase) {
        super(promotionDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE means re-saving an object whose key already exists refreshes the stored row
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `location` (`locationId`,`json`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable StoredQuadeLin value) {
        // Both fields may be null and are then bound as SQL NULL.
        if (value.locationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.locationId);
        }
        if (value.json == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.json);
        }
    }
}
