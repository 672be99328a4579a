/*
 * Room access to the throwables table: one full row by id, a summary projection of five columns
 * ordered newest date first, and a delete of every row.
 */
package local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import chucker.data.entity.RecordedThrowable
import chucker.data.entity.RecordedThrowableTuple

@Dao
interface ThrowableDao {
    @Query("SELECT * FROM throwables WHERE id = :id")
    fun findById(id: Long): LiveData<RecordedThrowable>

    @Query("SELECT id,tag,date,clazz,message FROM throwables ORDER BY date DESC")
    fun getAllOrderedByDate(): LiveData<List<RecordedThrowableTuple>>

    @Query("DELETE FROM throwables")
    suspend fun deleteAll()
}
