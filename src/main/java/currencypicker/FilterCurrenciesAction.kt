/*
 * A text-change callback that asks the fragment's presenter to filter currency groups by the typed
 * text, then shows the result through that presenter's view, which it casts back to the fragment.
 */
package currencypicker

import android.text.Editable
import app.currency3.SearchCurrencyPresenter

class FilterCurrenciesAction(private val fragment: SearchCurrencyFragment) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        // Throws ClassCastException unless the fragment's presenter is a SearchCurrencyPresenter.
        val presenter = fragment.searchCurrencyPresenter as SearchCurrencyPresenter
        val filteredCurrencyGroups = presenter.filterCurrenciesByLetter(editable.toString())
        (presenter.view as SearchCurrencyFragment).showCurrencyGroups(filteredCurrencyGroups)
    }
}
