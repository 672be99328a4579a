/*
 * Supplies the unconditional delete for the currency table as a SharedSQLiteStatement, compiled
 * once and handed out by acquire so deleteAllCurrency can reuse it across calls.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;

public final class DeleteAllCurrencyStatement extends SharedSQLiteStatement {
    public DeleteAllCurrencyStatement(CurrencyDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM currency";
    }
}
