package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment
import dagger.Binds
import dagger.Module
import app.discover.talrazo.FiltersPresenter
import app.discover.talrazo.FiltersPresenterFactory
import app.discover.talrazo.TalraZoPresenter

/**
 * The fragment is exposed as FiltersPresenterFactory, which needs TalraZoFragment bound,
 * for example by TalraZoFragmentModule.
 */
@Module
abstract class TalraZoModule {

    @Binds
    abstract fun bindFragment(fragment: TalraZoFragment): FiltersPresenterFactory

    @Binds
    abstract fun bindPresenter(presenter: TalraZoPresenter): FiltersPresenter
}
