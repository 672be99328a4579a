package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.UserEntity
import app.rx.operators.i_2
import ws.h_2

@Dao
abstract class UserDao {

    @get:Query(Dao.SELECT_LATEST_USER)
    abstract val user: h_2<List<UserEntity>>

    @Query(Dao.SELECT_USER_BY_VERSION)
    abstract fun getUser(version: Int): h_2<List<UserEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(userEntity: UserEntity): i_2

    /**
     * This removes every stored version, not only the latest.
     */
    @Query(Dao.DELETE_USER)
    abstract fun deleteUser(): i_2

    object Dao {

        /**
         * The highest version wins. The list holds at most one user and is empty when none is
         * stored.
         */
        const val SELECT_LATEST_USER = "SELECT * FROM user ORDER BY version DESC LIMIT 1"

        const val SELECT_USER_BY_VERSION = "SELECT * FROM user WHERE version = :version LIMIT 1"

        const val DELETE_USER = "DELETE FROM user"
    }
}
