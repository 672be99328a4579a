/*
 * Host contract through which the country search screen holds its SearchCountryPresenter.
 */
package app.searchcountry2

import host.SnoozeOptionHost

interface SearchCountryPresenterProvider : SnoozeOptionHost<SearchCountryPresenter>
