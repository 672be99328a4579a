/*
 * Narrows the bound Fragment to AddHotelFragment for AddHotelModule's view binding.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import dagger.Module
import dagger.Provides

@Module
object AddHotelFragmentModule {

    @Provides
    fun provideView(fragment: Fragment): AddHotelFragment = fragment as AddHotelFragment
}
