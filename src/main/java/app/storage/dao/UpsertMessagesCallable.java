/*
 * Runs the messageDeleteAdapter of MessagesDaoImpl over the whole list inside one transaction.
 * handleMultiple executes its statement once per element, and the affected-row total it returns is
 * dropped, so call() yields null. An exception on any element rolls back all of them.
 */
package app.storage.dao;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UpsertMessagesCallable implements Callable {
    public final MessagesDaoImpl dao;
    public final List messages;

    public UpsertMessagesCallable(MessagesDaoImpl messagesDaoImpl, List list) {
        this.dao = messagesDaoImpl;
        this.messages = list;
    }

    @Override
    @Nullable
    public final Object call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.messageDeleteAdapter.handleMultiple(this.messages);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
