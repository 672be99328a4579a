package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment
import dagger.Module
import dagger.Provides

@Module
object TalraZoFragmentModule {

    /**
     * The bound Fragment must be a TalraZoFragment, or ClassCastException is thrown.
     */
    @Provides
    fun provideView(view: Fragment): TalraZoFragment {
        return view as TalraZoFragment
    }
}
