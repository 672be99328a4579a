/*
 * A view click callback that ignores the clicked view and passes its fixed currency to the
 * selection handler.
 */
package currencypicker

import android.view.View
import java.util.Currency

class CurrencySelectAction(private val currency: Currency,
                           private val onSelect: CurrencySelectedHandler) : (View) -> Unit {
    override fun invoke(view: View) {
        onSelect(currency)
    }
}
