package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.minovo.ActionableDatabase;

/**
 * Removes every row from minovo. There are no parameters, so nothing needs binding.
 */
public final class ActionableDeleteAllStatement extends SharedSQLiteStatement {
    public ActionableDeleteAllStatement(final ActionableDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM minovo";
    }
}
