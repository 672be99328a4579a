/*
 * Pairs a base currency code and an optional Joda date with Rate entries, each a currency code and
 * a Double rate.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.LocalDate

data class CurrencyRateEnterpriseModel(
    val baseCurrencyCode: String,
    val date: LocalDate?,
    val rates: List<Rate>
) {
    data class Rate(
        val currencyCode: String,
        val exchangeRate: Double
    )
}
