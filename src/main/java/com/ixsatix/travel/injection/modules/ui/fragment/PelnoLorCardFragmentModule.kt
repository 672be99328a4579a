package com.ixsatix.travel.injection.modules.ui.fragment

import app.pelnolor.ui.PelnoLorCardFragment
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object PelnoLorCardFragmentModule {

    /**
     * The bound Fragment must be an PelnoLorCardFragment, or ClassCastException is thrown.
     */
    @Provides
    fun provideView(fragment: Fragment): PelnoLorCardFragment {
        return fragment as PelnoLorCardFragment
    }
}
