/*
 * Room DAO for placeCategoryFilters, driven through RxJava: a Flowable read that re-emits when the
 * table changes, plus a Completable insert and delete that take effect only once subscribed.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredPlaceCategoryFilter

@Dao
abstract class PlaceCategoryFilterDao2 {

    @Query("SELECT * FROM placeCategoryFilters WHERE id == :id")
    abstract fun getPlaceCategoryFilters(): Flowable<StoredPlaceCategoryFilter>

    /**
     * Replaces any stored filter sharing its key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlaceCategoryFilter(placeCategoryFilter: StoredPlaceCategoryFilter): Completable

    @Query("DELETE FROM placeCategoryFilters WHERE id == :id")
    abstract fun deleteAllPlaceCategoryFilters(): Completable
}
