package com.ixsatix.travel.injection.modules.ui.fragment

import dagger.Binds
import dagger.Module
import synetor.search.LoyaltyProgramSearchContract
import synetor.search.LoyaltyProgramSearchPresenter

/**
 * The presenter is built on the SearchLoyaltyProgramFragment that SearchLoyaltyProgramFragmentModule
 * casts.
 */
@Module
abstract class SearchLoyaltyProgramModule {
    @Binds
    abstract fun bindPresenter(presenter: LoyaltyProgramSearchPresenter): LoyaltyProgramSearchContract
}
