/*
 * Room access to user rows tagged with a version. Reads are Flowables that re-emit on table
 * changes, and each list holds at most one row. Insert replaces on conflict, and delete clears the
 * table.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Flowable
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.UserEntity

@Dao
abstract class UserDao {

    @Query(Dao.SELECT_LATEST_USER)
    abstract fun getLatestUser(): Flowable<List<UserEntity>>

    @Query(Dao.SELECT_USER_BY_VERSION)
    abstract fun getUserByVersion(version: Int): Flowable<List<UserEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(userEntity: UserEntity): Completable

    @Query(Dao.DELETE_USER)
    abstract fun deleteUser(): Completable

    object Dao {

        /**
         * The highest version wins; after deleteUser, subscribers get an empty list.
         */
        const val SELECT_LATEST_USER = "SELECT * FROM user ORDER BY version DESC LIMIT 1"

        /**
         * Returns an empty list when no row has that version.
         */
        const val SELECT_USER_BY_VERSION = "SELECT * FROM user WHERE version = :version LIMIT 1"

        const val DELETE_USER = "DELETE FROM user"
    }
}
