/*
 * Country search view contract: a host bound to the country search presenter contract.
 */
package country

import host.SnoozeOptionHost

interface CountrySearchView : SnoozeOptionHost<CountrySearchPresenterContract>
