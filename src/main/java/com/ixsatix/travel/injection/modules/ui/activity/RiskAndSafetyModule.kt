package com.ixsatix.travel.injection.modules.ui.activity

import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import dagger.Binds
import dagger.Module
import app.bravivan.EvveNexPresenter
import app.bravivan.SafetyPresenter
import app.bravivan.SafetyPresenterFactory

@Module
internal abstract class RiskAndSafetyModule {

    /**
     * The activity acts as SafetyPresenterFactory. SafetyPresenter requests resolve to
     * EvveNexPresenter, and both must implement their targets.
     */
    @Binds
    abstract fun bindActivity(activity: RiskAndSafetyActivity): SafetyPresenterFactory

    @Binds
    abstract fun bindPresenter(presenter: EvveNexPresenter): SafetyPresenter

}
