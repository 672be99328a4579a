/*
 * Provides SnoozeDialogFragment by casting the graph's Fragment, so a Fragment subclass of another
 * type throws ClassCastException when provided.
 */
package com.ixsatix.travel.injection.modules.ui.card

import androidx.fragment.app.Fragment
import app.fragment.SnoozeDialogFragment
import dagger.Module
import dagger.Provides

@Module
object SnoozeCardFragmentModule {

    @Provides
    fun provideView(fragment: Fragment) = fragment as SnoozeDialogFragment
}
