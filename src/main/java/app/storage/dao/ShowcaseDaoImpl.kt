/*
 * Implements ShowcaseDao against a MelroRenDatabase. Reads walk a cursor over showcases and turn
 * each melroRenType string back into its enum. Writes hand the list to a ShowcaseInsertionAdapter
 * inside one transaction. The adapter is created with this instance when the object is built.
 */
package app.storage.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.StoredMelroRenModel
import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase

class ShowcaseDaoImpl(private val melroRenDatabase: MelroRenDatabase) : ShowcaseDao() {
    private val __db: RoomDatabase = melroRenDatabase
    private val __insertionAdapter: ShowcaseInsertionAdapter = ShowcaseInsertionAdapter(this, melroRenDatabase)

    override val allShowcases: ArrayList<StoredMelroRenModel>
        get() {
            val sql = "SELECT * FROM showcases"
            // Zero bind arguments, as the SQL has no placeholders; the statement comes from a pool
            // and is released in the finally block.
            val statement = RoomSQLiteQuery.acquire(sql, 0)
            __db.assertNotSuspendingTransaction()
            // false asks Room not to copy the cursor into memory, and null means no cancellation
            // signal.
            val _cursor: Cursor = query(__db, statement, false, null)
            try {
                // Sized to the row count so the list does not grow while it is filled.
                val _tmpItemList = ArrayList<StoredMelroRenModel>(_cursor.count)
                // Throws if the table has no melroRenType column, before any row is read.
                val _cursorIndexOfMelroRenType = getColumnIndexOrThrow(_cursor, "melroRenType")
                while (_cursor.moveToNext()) {
                    // A null column becomes null here and then fails at valueOf below with a
                    // NullPointerException; a name with no matching constant fails with
                    // IllegalArgumentException, and the whole read is abandoned.
                    val _tmpMelroRenType: String?
                    if (_cursor.isNull(_cursorIndexOfMelroRenType)) {
                        _tmpMelroRenType = null
                    } else {
                        _tmpMelroRenType = _cursor.getString(_cursorIndexOfMelroRenType)
                    }
                    // The stored string is the enum constant name
                    val _tmpMelroRenType_1 = StoredMelroRenModel.MelroRenType.valueOf(_tmpMelroRenType!!)
                    val _item = StoredMelroRenModel(_tmpMelroRenType_1)
                    _tmpItemList.add(_item)
                }
                return _tmpItemList
            } finally {
                // Runs even when mapping throws, so the cursor and the pooled statement are always
                // given back.
                _cursor.close()
                statement.release()
            }
        }

    override fun insertShowcases(showcases: ArrayList<StoredMelroRenModel>) {
        __db.assertNotSuspendingTransaction()
        // Wrapping the batch in a transaction means all rows land together or none do.
        __db.beginTransaction()
        try {
            __insertionAdapter.insert(showcases)
            // Marks the commit; if insert throws, this line is skipped and endTransaction rolls
            // back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
