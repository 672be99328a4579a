/*
 * Wraps dismissing the given search fragment's screen as a no-argument callback.
 */
package currencypicker

class CloseCurrencySearchAction(private val fragment: SearchCurrencyFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissScreen()
    }
}
