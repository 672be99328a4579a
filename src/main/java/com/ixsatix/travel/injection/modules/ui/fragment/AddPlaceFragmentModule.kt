/*
 * Exposes the bound Fragment as AddPlaceFragment for AddPlaceModule.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import dagger.Module
import dagger.Provides

@Module
object AddPlaceFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): AddPlaceFragment {
        // The unchecked cast throws ClassCastException for any other Fragment class.
        return fragment as AddPlaceFragment
    }
}
