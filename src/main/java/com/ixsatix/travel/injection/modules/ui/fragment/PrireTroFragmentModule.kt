package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import dagger.Module
import dagger.Provides

@Module
object PrireTroFragmentModule {

    /**
     * The bound Fragment must be a PrireTroFragment; otherwise this cast throws
     * ClassCastException.
     */
    @Provides
    fun provideView(fragment: Fragment): PrireTroFragment {
        return fragment as PrireTroFragment
    }
}
