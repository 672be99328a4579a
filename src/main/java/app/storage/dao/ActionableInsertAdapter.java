/*
 * Writes ActionableEntity rows into the minovo table for Room, mapping each entity's six fields
 * onto the placeholders of one insert statement.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ActionableEntity;
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;

/**
 * Room insert adapter for the minovo table.
 */
public final class ActionableInsertAdapter extends EntityInsertionAdapter<ActionableEntity> {
    public ActionableInsertAdapter(final ActionableDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE means a row whose key conflicts with an existing one overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `minovo` (`timelineItemId`,`id`,`tripItemId`,`dayId`,`dayIndex`,`json`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final ActionableEntity value) {
        // Positions 1 to 6 follow the column order in createQuery; null strings bind as SQL NULL,
        // e.g. a null json leaves column 6 NULL.
        if (value.timelineItemId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.timelineItemId);
        }
        if (value.id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.id);
        }
        if (value.tripItemId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.tripItemId);
        }
        // dayId and dayIndex are bound with bindLong and have no null branch.
        stmt.bindLong(4, value.dayId);
        stmt.bindLong(5, value.dayIndex);
        if (value.json == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.json);
        }
    }
}
