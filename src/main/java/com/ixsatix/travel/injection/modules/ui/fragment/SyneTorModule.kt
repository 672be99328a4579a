package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment
import dagger.Binds
import dagger.Module
import synetor.SyneTorContract
import synetor.SyneTorPresenter
import synetor.SyneTorPresenterProvider

/**
 * Needs a SyneTorFragment binding such as SyneTorFragmentModule;
 * SyneTorContract requests resolve to SyneTorPresenter.
 */
@Module
abstract class SyneTorModule {
    @Binds
    abstract fun bindFragment(fragment: SyneTorFragment): SyneTorPresenterProvider

    @Binds
    abstract fun bindPresenter(presenter: SyneTorPresenter): SyneTorContract
}
