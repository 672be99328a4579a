/*
 * Holds injected exchange-rate and preference sources and defines a price with a currency code and
 * optional exact, minimum and maximum amounts.
 */
package price

import app.currency2.GetExchangeRateUseCase
import app.userpreferences.usecases.UserPreferencesSource

import javax.inject.Inject

class PriceRepository @Inject constructor(
        private val service: GetExchangeRateUseCase,
        private val formatter: UserPreferencesSource
) {
    data class PriceObject(val currencyCode: String, val price: Double?, val minPrice: Double?, val maxPrice: Double?)

}
