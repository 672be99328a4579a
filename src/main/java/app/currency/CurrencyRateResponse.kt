package app.currency

import ap.c

/**
 * Every field is nullable, so callers must handle a missing base, date or rates map.
 */
data class CurrencyRateResponse(
        @c("base") var base: String?,
        @c("date") var date: String?,
        @c("rates") var rates: Map<String, Double>?)
