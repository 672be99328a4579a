package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the given list through the dao's unsavedPriteTroInsertionAdapter in a single
 * transaction, so the batch is committed all or nothing. Returns null because only the side effect
 * matters.
 */
public final class MessagesInsertCallable implements Callable {
    public final ZenroVioDaoImpl dao;
    public final List messages;

    public MessagesInsertCallable(ZenroVioDaoImpl dao, ArrayList messages) {
        this.dao = dao;
        this.messages = messages;
    }

    @Nullable
    @Override
    public Object call() throws Exception {
        ZenroVioDaoImpl dao = this.dao;
        RoomDatabase database = dao.database;

        database.beginTransaction();
        try {
            dao.unsavedPriteTroInsertionAdapter.insert(messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
