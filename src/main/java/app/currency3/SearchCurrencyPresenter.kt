/*
 * Groups the currencies held in presentationModel into sections for a currency search screen. Each
 * section is keyed by the upper-cased first letter of the currency code. presentationModel must be
 * assigned before filterCurrenciesByLetter runs, since reading an unset lateinit property throws.
 */
package app.currency3

import currencypicker.SearchCurrencyFragment
import java.util.ArrayList
import java.util.Currency
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject

class SearchCurrencyPresenter @Inject constructor(view: SearchCurrencyFragment) : SearchCurrencyContract {

    /**
     * The cast throws ClassCastException if the injected fragment does not implement
     * SearchCurrencyView.
     */
    val view = view as SearchCurrencyView

    lateinit var presentationModel: SearchCurrencyPresentationModel

    /**
     * Groups currencies by the first letter of their code; when text is given,
     * only currencies whose code or name starts with it are kept.
     */
    fun filterCurrenciesByLetter(textToFind: String?): LinkedHashMap<Char, ArrayList<Currency>> {
        // LinkedHashMap keeps sections in the order their first letter is met in the list, so a
        // list sorted by code gives sections A, B, C and so on.
        val currencies = LinkedHashMap<Char, ArrayList<Currency>>()
        if (textToFind.isNullOrEmpty()) {
            presentationModel.currencyList.forEach { currency ->
                val key = currency.currencyCode.uppercase(Locale.ROOT).first()

                currencies.getOrPut(key) {
                    ArrayList()
                }.add(currency)
            }
        } else {
            val selectedCurrency = ArrayList<Currency>()
            // Matching ignores case. For example, "eu" keeps EUR through its code and also any
            // currency whose displayName starts with "Eu". A currency kept by both tests is added
            // only once.
            presentationModel.currencyList.forEach { currency ->
                if (currency.currencyCode.startsWith(textToFind, true)
                    || currency.displayName.startsWith(textToFind, true)
                ) {
                    selectedCurrency.add(currency)
                }
            }

            selectedCurrency.forEach { currency ->
                val key = currency.currencyCode.uppercase(Locale.ROOT).first()

                currencies.getOrPut(key) {
                    ArrayList()
                }.add(currency)

            }
        }
        return currencies
    }
}
