/*
 * Presenter contract for the country search screen, adding nothing to BasePresenter.
 */
package app.searchcountry2

import host.BasePresenter

interface SearchCountryPresenter : BasePresenter {

}
