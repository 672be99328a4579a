/*
 * Turns StoredMessage objects into INSERT OR REPLACE rows for the messages table; createQuery
 * gives the five-column SQL and bind fills it for each message.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredMessage;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

public final class MessagesInsertionAdapter extends EntityInsertionAdapter<StoredMessage> {
    public MessagesInsertionAdapter(MessagesDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `messages` (`id`,`version`,`notificationReference`,`visibleFromTimestamp`,`json`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable StoredMessage value) {
        // Index order matches the column list in createQuery: 1 is id, 2 version, 3
        // notificationReference, 4 visibleFromTimestamp and 5 json.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        // version and visibleFromTimestamp are bound as longs with no null branch, so they are
        // always stored as numbers, unlike the string columns, which may be NULL.
        stmt.bindLong(2, value.version);
        if (value.notificationReference == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.notificationReference);
        }
        stmt.bindLong(4, value.visibleFromTimestamp);
        if (value.json == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.json);
        }
    }
}
