package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment
import dagger.Module
import dagger.Provides

@Module
object PrireTroFilterFragmentModule {

    /**
     * Throws ClassCastException unless the graph's Fragment is a PrireTroFilterFragment.
     */
    @Provides
    fun provideView(fragment: Fragment): PrireTroFilterFragment {
        return fragment as PrireTroFilterFragment
    }
}
