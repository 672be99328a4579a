/*
 * Binds two interfaces for the membership screen. Requests for AddEditMembershipPresenterProvider
 * get the fragment, and requests for AddEditMembershipContract get AddEditMembershipPresenter. The
 * fragment itself must already be in the graph, for example from
 * AddEditLoyaltyProgramMembershipFragmentModule.
 */
package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import dagger.Binds
import dagger.Module
import synetor.AddEditMembershipContract
import synetor.AddEditMembershipPresenter
import synetor.AddEditMembershipPresenterProvider

@Module
abstract class AddEditLoyaltyProgramMembershipModule {
    /**
     * Dagger checks at compile time that the fragment implements
     * AddEditMembershipPresenterProvider, and it reuses the same instance.
     */
    @Binds
    abstract fun bindFragment(fragment: AddEditLoyaltyProgramMembershipFragment): AddEditMembershipPresenterProvider

    @Binds
    abstract fun bindPresenter(presenter: AddEditMembershipPresenter): AddEditMembershipContract
}
