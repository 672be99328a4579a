/*
 * Binds a StoredLoyaltyProgram to an upsert into the `syneTor` table. The adapter prepares the SQL
 * from createQuery and calls bind once per stored program before running the insert.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredLoyaltyProgram;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class LoyaltyProgramInsertionAdapter extends EntityInsertionAdapter {
    public LoyaltyProgramInsertionAdapter(SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // An existing row whose key conflicts with the new row is replaced rather than causing an
        // error.
        return "INSERT OR REPLACE INTO `syneTor` (`category`,`json`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object storedLoyaltyProgram) {
        // Both fields are nullable strings. Each is bound as SQL NULL when missing because
        // bindString does not take null. Placeholder 1 is category and placeholder 2 is json.
        StoredLoyaltyProgram loyaltyProgram = (StoredLoyaltyProgram) storedLoyaltyProgram;
        String category = loyaltyProgram.category;
        if (category == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, category);
        }
        String json = loyaltyProgram.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, json);
        }
    }
}
