package com.ixsatix.travel.injection.modules.ui.fragment

import dagger.Binds
import dagger.Module
import searchlocation.presentation.SearchLocationPresenter
import searchlocation.presentation.SearchLocationPresenterImpl

/**
 * The presenter is built on the SearchLocationFragment that SearchLocationFragmentModule casts.
 */
@Module
abstract class SearchLocationModule {
    @Binds
    abstract fun bindPresenter(presenter: SearchLocationPresenterImpl): SearchLocationPresenter
}
