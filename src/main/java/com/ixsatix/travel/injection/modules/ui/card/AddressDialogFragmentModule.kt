/*
 * Provides AddressDialogFragment by casting the graph's Fragment, so any other Fragment subclass
 * throws ClassCastException when provided.
 */
package com.ixsatix.travel.injection.modules.ui.card

import androidx.fragment.app.Fragment
import address.ui.AddressDialogFragment
import dagger.Module
import dagger.Provides

@Module
object AddressDialogFragmentModule {

    @Provides
    fun provideView(fragment: Fragment) = fragment as AddressDialogFragment
}
