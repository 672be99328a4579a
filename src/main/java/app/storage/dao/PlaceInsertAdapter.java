/*
 * Maps StoredFrequentPlace objects onto the five columns of the place table, binding each field to
 * its placeholder in the same order as the column list.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredFrequentPlace;
import com.ixsatix.travel.storage.db.place.PlaceDatabase;

public final class PlaceInsertAdapter extends EntityInsertionAdapter<StoredFrequentPlace> {
    public PlaceInsertAdapter(PlaceDatabase placeDatabase) {
        super(placeDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE means a clash on a key replaces the old row, so its frequency becomes
        // whatever the new object carries rather than keeping the stored count.
        return "INSERT OR REPLACE INTO `place` (`placeId`,`description`,`title`,`subTitle`,`frequency`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable StoredFrequentPlace value) {
        // Each nullable field is bound as SQL NULL when absent, otherwise as text.
        if (value.placeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.placeId);
        }
        if (value.description == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.description);
        }
        if (value.title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.title);
        }
        if (value.subTitle == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.subTitle);
        }
        if (value.frequency == null) {
            statement.bindNull(5);
        } else {
            // The Integer is unboxed and widened to the long that bindLong takes, so 4 is bound as
            // 4L.
            statement.bindLong(5, value.frequency.intValue());
        }
    }
}
