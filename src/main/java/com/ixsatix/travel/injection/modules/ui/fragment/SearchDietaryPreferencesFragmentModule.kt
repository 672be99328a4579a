package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import app.dietary.SearchDietaryPreferencesFragment
import dagger.Module
import dagger.Provides

/**
 * Throws ClassCastException unless the bound Fragment is a SearchDietaryPreferencesFragment.
 */
@Module
object SearchDietaryPreferencesFragmentModule {
    @Provides
    fun provideView(fragment: Fragment): SearchDietaryPreferencesFragment = fragment as SearchDietaryPreferencesFragment
}
