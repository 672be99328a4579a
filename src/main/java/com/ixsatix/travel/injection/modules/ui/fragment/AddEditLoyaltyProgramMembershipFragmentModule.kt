/*
 * Turns the graph's generic Fragment into AddEditLoyaltyProgramMembershipFragment, for bindings
 * that need the concrete fragment type.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import dagger.Module
import dagger.Provides

@Module
object AddEditLoyaltyProgramMembershipFragmentModule {

    @Provides
    fun provideView(view: Fragment): AddEditLoyaltyProgramMembershipFragment {
        // This is an unchecked downcast, so any other Fragment subclass throws ClassCastException
        // here.
        return view as AddEditLoyaltyProgramMembershipFragment
    }
}
