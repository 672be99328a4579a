/*
 * Binds a UserEntity to an upsert into the `user` table. EntityInsertionAdapter prepares the SQL
 * from createQuery and calls bind once per user before running the insert.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UserEntity;

import com.ixsatix.travel.storage.db.user.UserDatabase;

public final class UserInsertionAdapter extends EntityInsertionAdapter {
    public UserInsertionAdapter(UserDatabase userDatabase) {
        super(userDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // A user row with a conflicting key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `user` (`version`,`last_updated`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable Object userEntity) {
        UserEntity user = (UserEntity) userEntity;
        supportSQLiteStatement.bindLong(1, user.version);
        supportSQLiteStatement.bindLong(2, user.lastUpdated);
        String json = user.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, json);
        }
    }
}
