/*
 * Supplies the SQL for a reusable statement that deletes every row of the menulink table in the
 * MenuLinkDatabase.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase;

public final class MenuLinkClearStatement extends SharedSQLiteStatement {
    public MenuLinkClearStatement(MenuLinkDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM menulink";
    }
}
