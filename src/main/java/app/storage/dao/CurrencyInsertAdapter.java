/*
 * Binds a CurrencyRateEntity into an insert-or-replace on the currency table.
 * EntityInsertionAdapter compiles createQuery once, calls bind for each entity and executes the
 * statement, which is what insertCurrency in CurrencyDaoImpl relies on.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CurrencyRateEntity;

import com.ixsatix.travel.storage.db.currency.CurrencyDatabase;

public final class CurrencyInsertAdapter extends EntityInsertionAdapter {
    public CurrencyInsertAdapter(CurrencyDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `currency` (`base`,`json`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object entity) {
        // The cast assumes only CurrencyRateEntity objects reach this adapter; each nullable field
        // goes through bindNull instead of bindString when it is null.
        CurrencyRateEntity currencyRateEntity = (CurrencyRateEntity) entity;
        if (currencyRateEntity.base == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, currencyRateEntity.base);
        }
        if (currencyRateEntity.json == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, currencyRateEntity.json);
        }
    }
}
