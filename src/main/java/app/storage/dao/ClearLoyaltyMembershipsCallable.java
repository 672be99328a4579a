/*
 * Runs the update/delete statement held in a HomeLocationDao2's
 * clearHomeLocationSuggestionStatement field inside a transaction on that DAO's database, and
 * returns null so it can back a Completable.
 */
package app.storage.dao;

import io.reactivex.Completable;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearLoyaltyMembershipsCallable implements Callable<Object> {
    public final HomeLocationDao2 dao;

    public ClearLoyaltyMembershipsCallable(HomeLocationDao2 homeLocationDao2) {
        this.dao = homeLocationDao2;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public final Object call() throws Exception {
        HomeLocationDao2 homeLocationDao2 = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = homeLocationDao2.clearHomeLocationSuggestionStatement;
        RoomDatabase roomDatabase = homeLocationDao2.database;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is handed back for reuse even when beginTransaction or the update throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
        return null;
    }
}
