/*
 * Turns the graph's Fragment into AddFlightFragment so that AddFlightModule can bind it as
 * AddFlightView.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment
import dagger.Module
import dagger.Provides

@Module
object AddFlightFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): AddFlightFragment {
        // The cast throws ClassCastException if the component was built with a different Fragment.
        return fragment as AddFlightFragment
    }
}
