package com.ixsatix.travel.injection.modules.ui.fragment

import app.currency3.SearchCurrencyContract
import app.currency3.SearchCurrencyPresenter
import dagger.Binds
import dagger.Module

/**
 * The fragment injects SearchCurrencyPresenter itself (an @Inject class built on the fragment that
 * SearchCurrencyFragmentModule casts); its contract resolves to the same presenter.
 */
@Module
abstract class SearchCurrencyModule {
    @Binds
    abstract fun bindPresenter(presenter: SearchCurrencyPresenter): SearchCurrencyContract
}
