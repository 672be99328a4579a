/*
 * Resolves CountrySearchPresenterContract to CountrySearchPresenter and CountrySearchView to
 * CountrySearchActivity, relying on CountrySearchActivityModule to supply the cast activity
 * instance.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.country.CountrySearchActivity
import country.CountrySearchPresenter
import country.CountrySearchPresenterContract
import country.CountrySearchView
import dagger.Binds
import dagger.Module

@Module
@Suppress("UnnecessaryAbstractClass")
abstract class CountrySearchModule {
    @Binds
    abstract fun bindPresenter(activity: CountrySearchPresenter): CountrySearchPresenterContract

    @Binds
    abstract fun bindActivity(activity: CountrySearchActivity): CountrySearchView
}
