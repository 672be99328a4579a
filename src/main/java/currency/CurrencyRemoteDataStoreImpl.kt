package currency

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore
import com.ixsatix.travel.remote.currency.CurrencyService
import currencymapper.CurrencyRateEntityMapper
import javax.inject.Inject
import lt.k_2
import ws.y_2

class CurrencyRemoteDataStoreImpl @Inject constructor(
    private val service: CurrencyService,
    private val entityMapper: CurrencyRateEntityMapper
) : CurrencyRemoteDataStore {

    override fun getLatest(base: String?, symbols: List<String>?): y_2<CurrencyRateEnterpriseModel> {
        // Symbols go out as one comma-separated string, e.g. [USD, EUR] becomes "USD,EUR"; a null
        // list stays null.
        val symbolsString = symbols?.joinToString(separator = ",")
        return k_2(service.getLatest(base, symbolsString)) { result -> entityMapper.map(result) }
    }
}
