package currency

import app.currency.CurrencyRateResponse
import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import javax.inject.Inject
import org.joda.time.LocalDate

/**
 * Latest exchange rates as the rates service answers them: the base currency, the day (yyyy-MM-dd)
 * and one rate per currency code. A missing base fails the mapping; a missing or unreadable date
 * stays null; missing rates give an empty list.
 */
class CurrencyRateEntityMapper @Inject constructor() {

    fun map(response: CurrencyRateResponse): CurrencyRateEnterpriseModel =
        CurrencyRateEnterpriseModel(
            requireNotNull(response.base) { "exchange rates without a base currency" },
            response.date?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
            response.rates.orEmpty().map { (code, rate) -> CurrencyRateEnterpriseModel.Rate(code, rate) }
        )
}
