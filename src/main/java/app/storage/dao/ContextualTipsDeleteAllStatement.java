/*
 * Supplies the SQL for the reusable statement that empties contextualTips;
 * ContextualTipsDaoImpl.deleteAllContextualTips acquires, executes and releases it inside a
 * transaction.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase;

public final class ContextualTipsDeleteAllStatement extends SharedSQLiteStatement {
    public ContextualTipsDeleteAllStatement(ContextualTipDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM contextualTips";
    }
}
