/*
 * Dagger bindings for the country search screen: the SearchCountryFragment serves as the presenter
 * provider, and SearchCountryPresenterImpl answers SearchCountryPresenter requests.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import app.searchcountry.SearchCountryFragment
import app.searchcountry2.SearchCountryPresenter
import app.searchcountry2.SearchCountryPresenterImpl
import app.searchcountry2.SearchCountryPresenterProvider
import dagger.Binds
import dagger.Module

@Module
abstract class SearchCountryModule {
    @Binds
    abstract fun bindView(fragment: SearchCountryFragment): SearchCountryPresenterProvider

    @Binds
    abstract fun bindPresenter(presenter: SearchCountryPresenterImpl): SearchCountryPresenter
}
