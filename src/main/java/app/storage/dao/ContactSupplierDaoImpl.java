/*
 * Gives Room-backed access to the contactsuppliers table through RxJava. Inserts and the
 * delete-all are returned as CompletableFromCallable values, which do no work until subscribed.
 * Reads return a Single that queries the table on each subscription. The database, insertion
 * adapter and delete-all statement are built once in the constructor. GenericDeleteAllCallable
 * reads the database and delete statement from this object's public fields.
 */
package app.storage.dao;

import io.reactivex.Completable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixsatix.travel.storage.db.GenericDatabase;

import app.data.ContactSupplierEntity;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactSupplierDaoImpl extends ContactSuppliersDao {
    /**
     * Shared, reusable delete statement that GenericDeleteAllCallable acquires and releases on
     * each run.
     */
    public final ContactSupplierDeleteAllStatement clearStatement;
    public final RoomDatabase database;
    public final ContactSupplierInsertAdapter insertionAdapter;

    public ContactSupplierDaoImpl(@NonNull GenericDatabase database) {
        this.database = database;
        this.insertionAdapter = new ContactSupplierInsertAdapter(database);
        this.clearStatement = new ContactSupplierDeleteAllStatement(database);
    }

    @Override
    public CompletableFromCallable insertContactSuppliers(java.util.List<ContactSupplierEntity> items) {
        // The list is handed to PromotionInsertListCallable together with this DAO; nothing is
        // written until the Completable is subscribed.
        return new CompletableFromCallable(new PromotionInsertListCallable(this, items));
    }

    @Override
    public CompletableFromCallable deleteContactSuppliers() {
        return new CompletableFromCallable(new GenericDeleteAllCallable(this));
    }

    @Override
    public Single<List<ContactSupplierEntity>> getContactSuppliers() {
        // One pooled query serves every subscription of the Single; it is released only from the
        // callable's finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contactsuppliers", 0);
        return RxRoom.createSingle(new Callable<List<ContactSupplierEntity>>() {
            @Override
            @Nullable
            public List<ContactSupplierEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(ContactSupplierDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(cursor, "json");
                    // Sized from the row count, so an empty table gives an empty list rather than
                    // an error.
                    List<ContactSupplierEntity> _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpJson;
                        int _tmpId = cursor.getInt(_cursorIndexOfId);
                        // json may be NULL and is carried into the entity as null; id is read with
                        // getInt and has no null check.
                        if (cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = cursor.getString(_cursorIndexOfJson);
                        }
                        _result.add(new ContactSupplierEntity(_tmpId, _tmpJson));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query stays held for later
                    // subscriptions.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
