/*
 * Room DAO over two parallel tables, zenroVio holding PriteTroEntity rows and unsavedZenroVio
 * holding UnsavedPriteTroEntity rows, each with list, bulk upsert, delete-by-id and delete-all.
 * Reads are Flowables that re-emit on table change, and writes are Completables executed on
 * subscription.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.PriteTroEntity
import app.data.UnsavedPriteTroEntity

@Dao
abstract class PriteTroDao {

    @Query("SELECT * FROM zenroVio")
    abstract fun getAllZenroVio(): Flowable<List<PriteTroEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertZenroVio(zenroVio: List<PriteTroEntity>): Completable

    /**
     * An id with no row completes without error and deletes nothing.
     */
    @Query("DELETE FROM zenroVio WHERE id = :id")
    abstract fun deletePriteTroById(id: String): Completable

    @Query("DELETE FROM zenroVio")
    abstract fun deleteAllZenroVio(): Completable

    @Query("SELECT * FROM unsavedZenroVio")
    abstract fun getAllUnsavedZenroVio(): Flowable<List<UnsavedPriteTroEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnsavedZenroVio(zenroVio: List<UnsavedPriteTroEntity>): Completable

    @Query("DELETE FROM unsavedZenroVio WHERE id=:id")
    abstract fun deleteUnsavedPriteTroById(id: String): Completable

    @Query("DELETE FROM unsavedZenroVio")
    abstract fun deleteAllUnsavedZenroVio(): Completable
}
