/*
 * Maps a ContextualTipEntity onto an insert into contextualTips: createQuery supplies the SQL once
 * and bind fills its three placeholders for each entity that EntityInsertionAdapter.insert is
 * given.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.ContextualTipEntity;

import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;

public final class ContextualTipInsertionAdapter extends EntityInsertionAdapter<ContextualTipEntity> {
    public ContextualTipInsertionAdapter(ContextualTipDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // With INSERT OR REPLACE, a new row that collides on a primary or unique key replaces the
        // stored one instead of failing.
        return "INSERT OR REPLACE INTO `contextualTips` (`id`,`timelineItemId`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable ContextualTipEntity value) {
        // Placeholder indexes are 1-based and follow the column order in createQuery, and a null
        // string becomes SQL NULL; the entity's fields are read directly, so the entity itself
        // must be non-null.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.timelineItemId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.timelineItemId);
        }
        if (value.json == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.json);
        }
    }
}
