/*
 * Requests the latest currency rates from CurrencyService and maps the response with
 * CurrencyRateEntityMapper into the enterprise rate model.
 */
package currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore
import com.ixsatix.travel.remote.currency.CurrencyService
import currency.CurrencyRateEntityMapper
import javax.inject.Inject
import io.reactivex.Single

class CurrencyRemoteDataStoreImpl @Inject constructor(
    private val service: CurrencyService,
    private val entityMapper: CurrencyRateEntityMapper
) : CurrencyRemoteDataStore {

    override fun getLatest(base: String?, symbols: List<String>?): Single<CurrencyRateEnterpriseModel> {
        // Symbols go out as one comma-joined string, so [EUR, USD] becomes "EUR,USD"; a null list
        // passes on as null, just as a null base does.
        val symbolsString = symbols?.joinToString(separator = ",")
        return service.getLatest(base, symbolsString).map { result -> entityMapper.map(result) }
    }
}
