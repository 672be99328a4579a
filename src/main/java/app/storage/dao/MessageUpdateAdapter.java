/*
 * Binds a StoredMessage into an UPDATE OR REPLACE on the messages table.
 * EntityDeletionOrUpdateAdapter compiles createQuery once and runs bind and the statement for each
 * entity passed to it. The row is found by id, and every column, the id included, is rewritten
 * from the entity.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredMessage;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

public final class MessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public MessageUpdateAdapter(MessagesDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // OR REPLACE means that if the update breaks a uniqueness constraint, SQLite deletes the
        // conflicting row and the update goes ahead instead of failing.
        return "UPDATE OR REPLACE `messages` SET `id` = ?,`version` = ?,`notificationReference` = ?,`visibleFromTimestamp` = ?,`json` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object entity) {
        StoredMessage storedMessage = (StoredMessage) entity;
        if (storedMessage.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, storedMessage.id);
        }
        // version and visibleFromTimestamp are primitives, so they are bound with bindLong and
        // never as NULL. For id a and version 3, the six slots receive a, 3, the reference, the
        // timestamp, the json and a again.
        supportSQLiteStatement.bindLong(2, storedMessage.version);
        if (storedMessage.notificationReference == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, storedMessage.notificationReference);
        }
        supportSQLiteStatement.bindLong(4, storedMessage.visibleFromTimestamp);
        if (storedMessage.json == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, storedMessage.json);
        }
        // The id is bound again for the WHERE clause
        if (storedMessage.id == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, storedMessage.id);
        }
    }
}
