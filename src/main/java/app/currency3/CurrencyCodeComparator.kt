/*
 * Orders Currency objects alphabetically by their currency code string.
 */
package app.currency3

import java.util.Comparator
import java.util.Currency

class CurrencyCodeComparator : Comparator<Currency> {

    override fun compare(lhs: Currency, rhs: Currency) = compareValues(lhs.currencyCode, rhs.currencyCode)
}
