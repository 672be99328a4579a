/*
 * Inserts one StoredPlaceCategoryFilter when called, using the DAO's database and insert adapter
 * inside a transaction, and returns null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.data.StoredPlaceCategoryFilter;

public final class PlaceCategoryFilterInsertCallable implements Callable<Void> {
    public final PlaceCategoryFilterDao dao;

    public final StoredPlaceCategoryFilter entity;

    public PlaceCategoryFilterInsertCallable(final PlaceCategoryFilterDao dao,
                                             final StoredPlaceCategoryFilter entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @Nullable
    public Void call() throws Exception {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.insertAdapter.insert(entity);
            // Reached only if the insert did not throw; otherwise endTransaction rolls it back and
            // the exception propagates from call.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
