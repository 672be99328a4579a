/*
 * Callable that inserts one StoredUserPreferences object through the UserPreferencesDaoImpl's
 * insertionAdapter inside a transaction and returns null once committed.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import app.data.StoredUserPreferences;

import java.util.concurrent.Callable;

public final class UserPreferenceInsertCallable implements Callable<Object> {
    public final UserPreferencesDaoImpl dao;
    public final StoredUserPreferences entity;

    public UserPreferenceInsertCallable(UserPreferencesDaoImpl dao, StoredUserPreferences entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        UserPreferencesDaoImpl userPreferencesDaoImpl = this.dao;
        RoomDatabase roomDatabase = userPreferencesDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            userPreferencesDaoImpl.insertionAdapter.insert(this.entity);
            // Only reached when the insert succeeds; otherwise endTransaction in finally rolls the
            // transaction back and the exception propagates.
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
