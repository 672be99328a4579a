/*
 * Runs the clearTableStatement owned by a ZenroVioDaoImpl as a single transaction whenever call()
 * is invoked, and reports completion by returning null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class ClearZenroVioCallable implements Callable<Object> {
    public final ZenroVioDaoImpl dao;

    public ClearZenroVioCallable(ZenroVioDaoImpl zenroVioDaoImpl) {
        this.dao = zenroVioDaoImpl;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        ZenroVioDaoImpl zenroVioDaoImpl = this.dao;
        SharedSQLiteStatement clearStatement = zenroVioDaoImpl.clearTableStatement;
        RoomDatabase database = zenroVioDaoImpl.database;
        // Acquire happens outside both try blocks, and the release sits in the outermost finally,
        // so the shared statement is returned on success and on every failure path.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Commit depends on this call; an exception from executeUpdateDelete skips it and
                // endTransaction then discards the change.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
        return null;
    }
}
