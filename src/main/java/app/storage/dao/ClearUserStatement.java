/*
 * Shared prepared statement that deletes every row in the `user` table. Callers borrow it with
 * acquire and return it with release.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.user.UserDatabase;

public final class ClearUserStatement extends SharedSQLiteStatement {
    public ClearUserStatement(UserDatabase userDatabase) {
        super(userDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM user";
    }
}
