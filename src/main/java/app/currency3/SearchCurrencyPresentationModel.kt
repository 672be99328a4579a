/*
 * Holds the full currency list that the search presenter filters.
 */
package app.currency3

import java.util.Currency

data class SearchCurrencyPresentationModel(val currencyList: List<Currency>)
