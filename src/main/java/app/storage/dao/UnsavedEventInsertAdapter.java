/*
 * Room insert adapter storing event objects as rows of unsavedEvents, each with an id and a json
 * payload.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredEmburseAnalyticsEvent;
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase;

public final class UnsavedEventInsertAdapter extends EntityInsertionAdapter<StoredEmburseAnalyticsEvent> {
    public UnsavedEventInsertAdapter(final EmburseAnalyticsDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE makes inserting an event whose key already exists overwrite the stored copy.
        return "INSERT OR REPLACE INTO `unsavedEvents` (`id`,`json`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement stmt, @Nullable final StoredEmburseAnalyticsEvent value) {
        // id goes to index 1 and json to index 2; null values become SQL NULL rather than errors.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.json == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.json);
        }
    }
}
