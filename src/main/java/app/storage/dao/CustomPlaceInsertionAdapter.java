/*
 * Room insertion adapter that writes StoredCustomPlace rows into the places table. INSERT OR
 * REPLACE means a row that hits a uniqueness conflict, such as the same primary key, replaces the
 * stored row instead of failing the insert.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredCustomPlace;

import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase;

public final class CustomPlaceInsertionAdapter extends EntityInsertionAdapter {
    public CustomPlaceInsertionAdapter(CustomPlaceDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `places` (`id`,`categoryId`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable Object value) {
        // The cast throws ClassCastException for any value that is not a StoredCustomPlace.
        // Placeholders 1, 2 and 3 follow the column order id, categoryId, json in createQuery.
        // Each null field is bound as SQL NULL because bindString is never handed a null.
        StoredCustomPlace storedPlace = (StoredCustomPlace) value;
        if (storedPlace.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, storedPlace.id);
        }

        if (storedPlace.categoryId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, storedPlace.categoryId);
        }

        if (storedPlace.json == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, storedPlace.json);
        }
    }

}
