/*
 * Presenter contract for currency search, adding nothing to BasePresenter.
 */
package app.currency3

import host.BasePresenter

interface SearchCurrencyContract : BasePresenter
