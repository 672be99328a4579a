/*
 * Converts one currency to another with a rate table fetched from the repository, where each rate
 * is quoted against the table's base currency. Equal codes return 1.0 without a fetch, and a
 * failed fetch or a code absent from the table logs and returns null.
 */
package app.currency2

import com.ixsatix.travel.enterprise.repository.currency.CurrencyRepository
import logging.Logger
import javax.inject.Inject

class GetExchangeRateUseCase @Inject
constructor(private val currencyRepository: CurrencyRepository) {

    fun getExchangeRate(params: Params): Double? {
        if (params.fromCurrencyCode == params.toCurrencyCode) {
            return 1.0
        }

        // blockingGet holds the calling thread until the fetch ends.
        val currencyRate = try {
            currencyRepository.get().blockingGet()
        } catch (e: Exception) {
            Logger.error("GetExchangeRateUseCase: $e")
            return null
        }

        val fromRateModel = currencyRate.rates.firstOrNull {
            it.currencyCode == params.fromCurrencyCode
        }

        val toRateModel = currencyRate.rates.firstOrNull {
            it.currencyCode == params.toCurrencyCode
        }

        // Example with base USD: USD to EUR at 0.9 gives 0.9; EUR to USD gives 1/0.9, about 1.11;
        // EUR at 0.9 to GBP at 0.8 gives 0.8/0.9, about 0.89.
        return when {
            toRateModel != null && params.fromCurrencyCode == currencyRate.baseCurrencyCode ->
                toRateModel.exchangeRate
            fromRateModel != null && params.toCurrencyCode == currencyRate.baseCurrencyCode ->
                1 / fromRateModel.exchangeRate
            fromRateModel != null && toRateModel != null ->
                toRateModel.exchangeRate / fromRateModel.exchangeRate
            else -> {
                Logger.error("GetExchangeRateUseCase: from or to currency code could not be found")
                null
            }
        }
    }

    data class Params(
        val fromCurrencyCode: String?,
        val toCurrencyCode: String
    )
}
