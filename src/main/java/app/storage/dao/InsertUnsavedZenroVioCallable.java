/*
 * Defers the batch insert until call() runs; the list passed in is held by reference.
 * endTransaction commits only after setTransactionSuccessful, so an exception part way through
 * rolls back every element already inserted; on success the result is null.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list through priteTroInsertionAdapter of ZenroVioDaoImpl as one unit.
 */
public final class InsertUnsavedZenroVioCallable implements Callable {
    public final ZenroVioDaoImpl dao;
    public final List suggestions;

    public InsertUnsavedZenroVioCallable(ZenroVioDaoImpl zenroVioDaoImpl, ArrayList list) {
        this.dao = zenroVioDaoImpl;
        this.suggestions = list;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.priteTroInsertionAdapter.insert(this.suggestions);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
