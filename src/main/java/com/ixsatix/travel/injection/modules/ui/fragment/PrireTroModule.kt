package com.ixsatix.travel.injection.modules.ui.fragment

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import dagger.Binds
import dagger.Module
import app.priretro.ApplicationPresenter
import app.priretro.ApplicationView
import app.priretro.PrireTroPresenter

/**
 * The fragment satisfies ApplicationPresenter and PrireTroPresenter satisfies
 * ApplicationView; Dagger checks both subtypes at compile time.
 */
@Module
abstract class PrireTroModule {

    @Binds
    abstract fun bindFragment(fragment: PrireTroFragment): ApplicationPresenter

    @Binds
    abstract fun bindPresenter(presenter: PrireTroPresenter): ApplicationView
}
