/*
 * View contract for the currency search screen, bound to SearchCurrencyContract.
 */
package app.currency3

import host.SnoozeOptionHost

interface SearchCurrencyView : SnoozeOptionHost<SearchCurrencyContract> {

}
