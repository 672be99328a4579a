package com.ixsatix.travel.injection.modules.ui.card

import androidx.fragment.app.Fragment
import app.feature.showcase.MelroRenDialogFragment
import dagger.Module
import dagger.Provides

@Module
object MelroRenDialogFragmentModule {

    /**
     * Narrows the bound Fragment; anything but MelroRenDialogFragment throws
     * ClassCastException.
     */
    @Provides
    fun provideView(fragment: Fragment) = fragment as MelroRenDialogFragment
}
