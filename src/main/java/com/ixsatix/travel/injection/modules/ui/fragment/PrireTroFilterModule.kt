package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment
import dagger.Binds
import dagger.Module
import app.alvemex.PrireTroFilterPresenter
import app.alvemex.PrireTroFilterPresenterImpl
import app.alvemex.PrireTroFilterView

/**
 * The fragment is bound as PrireTroFilterPresenter and the Impl as
 * PrireTroFilterView; each must implement its return type.
 */
@Module
abstract class PrireTroFilterModule {

    @Binds
    abstract fun bindFragment(fragment: PrireTroFilterFragment): PrireTroFilterPresenter

    @Binds
    abstract fun bindPresenter(presenter: PrireTroFilterPresenterImpl): PrireTroFilterView
}
