/*
 * Models a currency rate reply read by Gson: a base, a date and a rate map, any of which may be
 * null.
 */
package app.currency

import com.google.gson.annotations.SerializedName

data class CurrencyRateResponse(
        @SerializedName("base") var base: String?,
        @SerializedName("date") var date: String?,
        @SerializedName("rates") var rates: Map<String, Double>?)
