/*
 * Shared, parameterless statement that removes every row of the messages table; callers acquire
 * it, run executeUpdateDelete inside a transaction and release it back.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

public final class DeleteAllMessagesStatement extends SharedSQLiteStatement {
    public DeleteAllMessagesStatement(MessagesDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM messages";
    }
}
