/*
 * Callable that writes a list of entities through the ContactSupplierDaoImpl's insertionAdapter in
 * one transaction, so a failure part-way leaves none of them stored; it returns null on success.
 */
package app.storage.dao;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PromotionInsertListCallable implements Callable<Object> {
    public final ContactSupplierDaoImpl dao;
    public final List entities;

    public PromotionInsertListCallable(ContactSupplierDaoImpl contactSupplierDaoImpl, java.util.List arrayList) {
        this.dao = contactSupplierDaoImpl;
        this.entities = arrayList;
    }

    @Override
    @Nullable
    public Object call() throws Exception {
        ContactSupplierDaoImpl contactSupplierDaoImpl = this.dao;
        RoomDatabase roomDatabase = contactSupplierDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            contactSupplierDaoImpl.insertionAdapter.insert(this.entities);
            // Marks the transaction for commit; this is skipped when insert throws, so
            // endTransaction then rolls everything back.
            roomDatabase.setTransactionSuccessful();
            return null;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
