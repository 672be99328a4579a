/*
 * A view callback that calls showKeyboard on the fragment's root view, and does nothing while that
 * view is null.
 */
package currencypicker

import android.view.View
import app.extensions.showKeyboard

class HideKeyboardAction(private val fragment: SearchCurrencyFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.view?.showKeyboard()
    }
}
