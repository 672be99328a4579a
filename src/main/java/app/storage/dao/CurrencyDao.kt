/*
 * Room DAO for cached currency rates keyed by base currency; insert, lookup by base and delete run
 * synchronously on the calling thread.
 */
package app.storage.dao

import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.CurrencyRateEntity

@Dao
abstract class CurrencyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCurrency(currency: CurrencyRateEntity)

    /**
     * Null when no row has this base currency.
     */
    @Query("SELECT * FROM currency WHERE base = :base")
    abstract fun getCurrencyByBase(base:String): CurrencyRateEntity?

    @Query("SELECT * FROM currency")
    abstract fun getAllCurrency(): Single<CurrencyRateEntity>

    @Query("DELETE FROM currency")
    abstract fun deleteAllCurrency()
}
