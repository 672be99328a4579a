/*
 * Callable that inserts a whole list through the SyneTorDao's programInsertionAdapter inside one
 * transaction, so either every entity is written or none is; it returns null when done.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocationInsertListCallable implements Callable<Object> {
    public final SyneTorDao dao;
    public final List entities;

    public LocationInsertListCallable(SyneTorDao syneTorDao, ArrayList arrayList) {
        this.dao = syneTorDao;
        this.entities = arrayList;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        SyneTorDao syneTorDao = this.dao;
        RoomDatabase roomDatabase = syneTorDao.database;
        roomDatabase.beginTransaction();
        try {
            syneTorDao.programInsertionAdapter.insert(this.entities);
            // Without this mark, endTransaction rolls back every insert made above.
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
