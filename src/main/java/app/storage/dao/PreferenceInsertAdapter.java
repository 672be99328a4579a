/*
 * Writes StoredTransportPreference objects into the preferences table, binding region and json
 * into a reusable INSERT OR REPLACE statement.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredTransportPreference;
import com.ixsatix.travel.storage.db.transport.TransportDatabase;

public final class PreferenceInsertAdapter extends EntityInsertionAdapter<StoredTransportPreference> {
    public PreferenceInsertAdapter(TransportDatabase transportDatabase) {
        super(transportDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable StoredTransportPreference storedTransportPreference) {
        // Placeholders 1 and 2 follow the column list in createQuery, region then json. A null
        // field is stored as SQL NULL instead of being passed to bindString.
        StoredTransportPreference storedTransportPreference2 = storedTransportPreference;
        String region = storedTransportPreference2.region;
        if (region == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, region);
        }
        String json = storedTransportPreference2.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, json);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR REPLACE means that a new row conflicting with an existing one on a key or unique
        // column replaces it, instead of making the insert fail.
        return "INSERT OR REPLACE INTO `preferences` (`region`,`json`) VALUES (?,?)";
    }
}
