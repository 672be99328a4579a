/*
 * Narrows the graph's Fragment to AddRentalCarFragment, which AddRentalCarModule binds as
 * RentalCarView.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import dagger.Module
import dagger.Provides

@Module
object AddRentalCarFragmentModule {

    @Provides
    internal fun provideView(fragment: Fragment): AddRentalCarFragment {
        // If the Fragment is not an AddRentalCarFragment, this throws ClassCastException.
        return fragment as AddRentalCarFragment
    }
}
