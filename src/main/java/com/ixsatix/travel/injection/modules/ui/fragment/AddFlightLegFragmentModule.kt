/*
 * Provides AddFlightLegFragment by downcasting the bound Fragment, which feeds
 * AddFlightLegModule's view binding.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment
import dagger.Module
import dagger.Provides

@Module
object AddFlightLegFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): AddFlightLegFragment {
        // A Fragment of any other class fails here with ClassCastException.
        return fragment as AddFlightLegFragment
    }
}
