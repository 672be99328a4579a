/*
 * Casts the bound Fragment to AddTrainFragment so that AddTrainModule can expose it as
 * AddTrainView.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment
import dagger.Module
import dagger.Provides

@Module
object AddTrainFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): AddTrainFragment {
        // A Fragment of any other type throws ClassCastException.
        return fragment as AddTrainFragment
    }
}
