/*
 * Inserts one entity through the owner's insert adapter inside a transaction and returns null as
 * the Void result.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import app.data.UserEntity;

import java.util.concurrent.Callable;

public final class SurveyInsertCallable implements Callable<Void> {

    public final UserEntity entity;
    public final UserDaoImpl owner;

    public SurveyInsertCallable(final UserDaoImpl owner, final UserEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public @Nullable
    Void call() throws Exception {
        this.owner.database.beginTransaction();
        try {
            this.owner.insertAdapter.insert(this.entity);
            // Without this mark, endTransaction rolls the insert back.
            this.owner.database.setTransactionSuccessful();
        } finally {
            this.owner.database.endTransaction();
        }
        return null;
    }
}
