package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import dagger.Module
import dagger.Provides

/**
 * Throws ClassCastException unless the bound Fragment is a SearchLocationFragment.
 */
@Module
object SearchLocationFragmentModule {
    @Provides
    fun provideView(fragment: Fragment): SearchLocationFragment = fragment as SearchLocationFragment
}
