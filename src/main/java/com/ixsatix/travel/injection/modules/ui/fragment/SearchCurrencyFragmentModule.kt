package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import currencypicker.SearchCurrencyFragment
import dagger.Module
import dagger.Provides

/**
 * Throws ClassCastException unless the bound Fragment is a SearchCurrencyFragment.
 */
@Module
internal object SearchCurrencyFragmentModule {
    @Provides
    fun provideView(fragment: Fragment): SearchCurrencyFragment = fragment as SearchCurrencyFragment
}
