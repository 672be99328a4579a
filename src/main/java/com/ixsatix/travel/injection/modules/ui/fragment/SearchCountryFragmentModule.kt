/*
 * Supplies SearchCountryFragment by casting the graph's Fragment.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import app.searchcountry.SearchCountryFragment

@Module
object SearchCountryFragmentModule {

    /**
     * The provided key is inferred from the cast as SearchCountryFragment, and a mismatched
     * Fragment throws ClassCastException.
     */
    @Provides
    fun provideView(fragment: Fragment) = fragment as SearchCountryFragment
}
