/*
 * Room DAO over three tables: syneTor holds StoredLoyaltyProgram rows, loyaltyProgramMemberships
 * holds saved memberships and unsavedLoyaltyProgramMemberships holds UnsavedZaldaLinEntity rows.
 * Saved and unsaved memberships each get insert, list, lookup-by-id and delete-by-id calls. Reads
 * are Flowables that re-emit when their table changes. Writes are Completables that run only when
 * subscribed, apart from insertSyneTor and deleteSyneTor, which suspend.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredLoyaltyProgram
import app.data.StoredLoyaltyProgramMembership
import app.data.UnsavedZaldaLinEntity

@Dao
abstract class LoyaltyProgramDao {

    /**
     * With a single-object Flowable, Room emits nothing while no row matches the category, and
     * emits only the first row if several match.
     */
    @Query("SELECT * FROM syneTor WHERE category=:category")
    abstract fun getLoyaltyProgramByCategory(category: String): Flowable<StoredLoyaltyProgram>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLoyaltyProgramMembership(membership: StoredLoyaltyProgramMembership): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnsavedLoyaltyProgramMembership(membership: UnsavedZaldaLinEntity): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUnsavedLoyaltyProgramMemberships(memberships: List<UnsavedZaldaLinEntity>): Completable

    @Query("SELECT * FROM unsavedLoyaltyProgramMemberships")
    abstract fun getAllUnsavedLoyaltyProgramMemberships(): Flowable<List<UnsavedZaldaLinEntity>>

    /**
     * Wrapped in a list, so an unknown id yields an empty list instead of no emission.
     */
    @Query("SELECT * FROM unsavedLoyaltyProgramMemberships WHERE id=:id")
    abstract fun getUnsavedLoyaltyProgramMembershipsById(id: String): Flowable<List<UnsavedZaldaLinEntity>>

    @Query("DELETE FROM unsavedLoyaltyProgramMemberships WHERE id=:id")
    abstract fun deleteUnsavedLoyaltyProgramMembershipById(id: String): Completable

    @Query("DELETE FROM loyaltyProgramMemberships")
    abstract fun deleteAllLoyaltyProgramMemberships(): Completable

    /**
     * Same statement as deleteSyneTor; this one returns a Completable, that one suspends.
     */
    @Query("DELETE FROM syneTor")
    abstract fun deleteAllSyneTor(): Completable


    @Query("SELECT * FROM syneTor")
    abstract fun getAllSyneTor(): Flowable<List<StoredLoyaltyProgram>>

    /**
     * Completable counterpart of insertSyneTor; both replace rows whose keys clash with the
     * incoming programs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLoyaltyPrograms(programs: List<StoredLoyaltyProgram>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSyneTor(syneTor: List<StoredLoyaltyProgram>)

    @Query("DELETE FROM syneTor")
    abstract suspend fun deleteSyneTor()

    @Query("SELECT * FROM loyaltyProgramMemberships")
    abstract fun getAllLoyaltyProgramMemberships(): Flowable<List<StoredLoyaltyProgramMembership>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLoyaltyProgramMemberships(loyaltyProgramMembership: List<StoredLoyaltyProgramMembership>): Completable

    /**
     * Deleting an id that is absent completes normally with nothing removed.
     */
    @Query("DELETE FROM loyaltyProgramMemberships WHERE id=:id")
    abstract fun deleteLoyaltyProgramMembershipById(id: String): Completable

    @Query("SELECT * FROM loyaltyProgramMemberships WHERE id=:id")
    abstract fun getLoyaltyProgramMembershipsById(id: String): Flowable<List<StoredLoyaltyProgramMembership>>
}
