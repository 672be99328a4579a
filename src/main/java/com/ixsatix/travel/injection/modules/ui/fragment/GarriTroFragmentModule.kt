package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import app.garritro.GarriTroFragment
import dagger.Module
import dagger.Provides

/**
 * Throws ClassCastException unless the bound Fragment is a GarriTroFragment.
 */
@Module
object GarriTroFragmentModule {
    @Provides
    fun provideView(fragment: Fragment): GarriTroFragment = fragment as GarriTroFragment
}
