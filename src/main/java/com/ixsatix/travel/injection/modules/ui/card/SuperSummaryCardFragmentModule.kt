/*
 * Provides SuperSummariesCardFragment by casting the graph's Fragment. The return type follows
 * from the cast, and any other fragment throws ClassCastException.
 */
package com.ixsatix.travel.injection.modules.ui.card

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import dagger.Module
import dagger.Provides

@Module
object SuperSummaryCardFragmentModule {

    @Provides
    fun provideView(fragment: Fragment) = fragment as SuperSummariesCardFragment
}
