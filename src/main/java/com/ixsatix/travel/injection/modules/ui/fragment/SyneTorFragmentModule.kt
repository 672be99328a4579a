package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import dagger.Module
import dagger.Provides

@Module
object SyneTorFragmentModule {

    /**
     * Throws ClassCastException unless the bound Fragment is a SyneTorFragment.
     */
    @Provides
    fun provideView(view: Fragment): SyneTorFragment {
        return view as SyneTorFragment
    }
}
