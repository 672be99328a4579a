/*
 * Binds CarbonFootprintContract to CarbonFootprintPresenter, and lets the CarbonFootprintActivity
 * itself satisfy CarbonFootprintPresenterFactory; the activity comes from the cast in
 * CarbonFootprintActivityModule.
 */
package com.ixsatix.travel.injection.modules.ui.activity

import app.carbonfootprint.CarbonFootprintContract
import app.carbonfootprint.CarbonFootprintPresenter
import app.carbonfootprint.CarbonFootprintPresenterFactory
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import dagger.Binds
import dagger.Module

@Module
internal abstract class CarbonFootprintModule {
    @Binds
    abstract fun bindPresenter(presenter: CarbonFootprintPresenter): CarbonFootprintContract

    @Binds
    abstract fun bindActivity(activity: CarbonFootprintActivity): CarbonFootprintPresenterFactory
}
