package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import app.loyalty4.SearchLoyaltyProgramFragment
import dagger.Module
import dagger.Provides

/**
 * Throws ClassCastException unless the bound Fragment is a SearchLoyaltyProgramFragment.
 */
@Module
object SearchLoyaltyProgramFragmentModule {
    @Provides
    fun provideView(fragment: Fragment): SearchLoyaltyProgramFragment = fragment as SearchLoyaltyProgramFragment
}
