/*
 * Deletes messages whose visibleFromTimestamp lies in a range, and BETWEEN includes both ends.
 * Binding 100 then 200 removes rows at 100, 150 and 200, while binding 200 then 100 removes none.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.messages.MessagesDatabase;

public final class DeleteMessagesBetweenStatement extends SharedSQLiteStatement {
    public DeleteMessagesBetweenStatement(MessagesDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM messages WHERE visibleFromTimestamp BETWEEN ? AND ?";
    }
}
