/*
 * Inserts one AppConfigEntity inside a transaction on the DAO's database, and serves as the body
 * of the Completable that AppConfigDaoImpl.insertAppConfig returns.
 */
package app.storage.dao;

import io.reactivex.Completable;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import app.data.AppConfigEntity;

import java.util.concurrent.Callable;

public final class AppConfigInsertCallable implements Callable<Object> {
    public final AppConfigDaoImpl dao;
    public final AppConfigEntity entity;

    public AppConfigInsertCallable(AppConfigDaoImpl appConfigDaoImpl, AppConfigEntity appConfigEntity) {
        this.dao = appConfigDaoImpl;
        this.entity = appConfigEntity;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public final Object call() throws Exception {
        AppConfigDaoImpl appConfigDaoImpl = this.dao;
        RoomDatabase roomDatabase = appConfigDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            appConfigDaoImpl.insertAdapter.insert(this.entity);
            // Reached only if insert did not throw; without it, endTransaction rolls the insert
            // back.
            roomDatabase.setTransactionSuccessful();
            // The Completable ignores this return value.
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
