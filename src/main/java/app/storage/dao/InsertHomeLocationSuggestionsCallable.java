/*
 * Writes a captured list of home location suggestions through the DAO's insertion adapter inside
 * one transaction when call() runs; HomeLocationSuggestionsDaoImpl.insertHomeLocationSuggestions
 * wraps it in a Completable.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertHomeLocationSuggestionsCallable implements Callable<Void> {
    public final HomeLocationSuggestionsDaoImpl dao;
    public final List items;

    public InsertHomeLocationSuggestionsCallable(HomeLocationSuggestionsDaoImpl dao, java.util.List items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    @Nullable
    public final Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.items);
            database.setTransactionSuccessful();
            // The finally still ends the transaction after this return and commits, because
            // setTransactionSuccessful already ran; if insert throws, the transaction rolls back
            // instead.
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
