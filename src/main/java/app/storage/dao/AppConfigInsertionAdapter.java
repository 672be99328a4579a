/*
 * Binds an AppConfigEntity to an upsert into the `appconfig` table. EntityInsertionAdapter
 * prepares the SQL from createQuery and calls bind for each entity before running the insert.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.AppConfigEntity;

import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;

public final class AppConfigInsertionAdapter extends EntityInsertionAdapter {
    public AppConfigInsertionAdapter(AppConfigDatabase appConfigDatabase) {
        super(appConfigDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // With OR REPLACE, a row whose key conflicts with an existing row replaces that row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `appconfig` (`version`,`last_updated`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object appConfigEntity) {
        AppConfigEntity appConfig = (AppConfigEntity) appConfigEntity;
        supportSQLiteStatement.bindLong(1, appConfig.version);
        supportSQLiteStatement.bindLong(2, appConfig.lastUpdated);
        String json = appConfig.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, json);
        }
    }
}
